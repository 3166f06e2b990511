// Stand-in for the jarvis2D package, which no registry serves: a small replacement written for this
// project, holding only what its code calls.
package jarvis2D;

import java.util.Vector;

/**
 * Convex hull in the plane by gift wrapping (Jarvis march).
 */
public class JarvisHull2D {
	/**
	 * Returns the corners of the convex hull of the first n points, counter-clockwise from the
	 * leftmost (then lowest) point. Points lying on an edge are not corners.
	 */
	public static Vector<Point2D> convexHull(Point2D[] points, int n) {
		Vector<Point2D> hull = new Vector<Point2D>();
		int start = 0;

		for (int i = 1; i < n; i++) {
			if (points[i].x < points[start].x
					|| (points[i].x == points[start].x && points[i].y < points[start].y)) {
				start = i;
			}
		}

		Point2D p = points[start];

		do {
			hull.add(p);
			Point2D q = points[(start + 1) % n];

			// q becomes the point with no other point to its right as seen from p; of points in a
			// line with p, the farthest, so the ones between are passed over.
			for (int i = 0; i < n; i++) {
				double turn = (q.x - p.x) * (points[i].y - p.y) - (q.y - p.y) * (points[i].x - p.x);

				if (turn < 0 || (turn == 0
						&& p.getEuclideanDistance(points[i]) > p.getEuclideanDistance(q))) {
					q = points[i];
				}
			}
			p = q;
			// Compared by position, so a copy of the start point also closes the hull.
		} while (p.x != points[start].x || p.y != points[start].y);

		return hull;
	}
}
