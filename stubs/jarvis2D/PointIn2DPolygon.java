// Stand-in for the jarvis2D package, which no registry serves: a small replacement written for this
// project, holding only what its code calls.
package jarvis2D;

/**
 * Bounding rectangle of a point set, and the point in polygon test.
 */
public class PointIn2DPolygon {
	/**
	 * How far from an edge a point may lie and still count as on it.
	 */
	private static final double EDGE_TOLERANCE = 1e-9;

	/**
	 * @return {minX, maxX, minY, maxY}
	 */
	public static double[] getBoundingRectange(Point2D[] points) {
		double[] rectangle = {points[0].x, points[0].x, points[0].y, points[0].y};

		for (Point2D point : points) {
			rectangle[0] = Math.min(rectangle[0], point.x);
			rectangle[1] = Math.max(rectangle[1], point.x);
			rectangle[2] = Math.min(rectangle[2], point.y);
			rectangle[3] = Math.max(rectangle[3], point.y);
		}
		return rectangle;
	}

	/**
	 * Whether (x, y) lies within the polygon of the first corners points, by counting the edges
	 * that a ray from it to the right crosses. A point on an edge or at a corner counts as within.
	 */
	public static boolean pointWithinPolygon(int corners, Point2D[] polygon, double x, double y) {
		boolean within = false;

		for (int i = 0, j = corners - 1; i < corners; j = i++) {
			Point2D a = polygon[i];
			Point2D b = polygon[j];
			double dx = b.x - a.x;
			double dy = b.y - a.y;
			double lengthSquared = dx * dx + dy * dy;
			// Nearest point of the edge to (x, y), as a fraction of the way from a to b.
			double t = lengthSquared == 0 ? 0
					: Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared));

			if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= EDGE_TOLERANCE) {
				return true;
			}
			if ((a.y > y) != (b.y > y) && x < a.x + (y - a.y) * dx / dy) {
				within = !within;
			}
		}
		return within;
	}
}
