// Stand-in for the jarvis2D package, which no registry serves: a small replacement written for this
// project, holding only what its code calls.
package jarvis2D;

/**
 * A point in the plane.
 */
public class Point2D {
	public double x;
	public double y;

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getEuclideanDistance(Point2D other) {
		return Math.hypot(x - other.x, y - other.y);
	}
}
