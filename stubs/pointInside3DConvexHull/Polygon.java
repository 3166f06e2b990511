// Stand-in for the pointInside3DConvexHull package, which no registry serves: a small replacement
// written for this project, holding only what its code calls.
package pointInside3DConvexHull;

import java.util.List;

/**
 * The vertices of a convex polyhedron.
 */
public class Polygon {
	final List<Point3D> vertices;

	public Polygon(List<Point3D> vertices) {
		this.vertices = vertices;
	}
}
