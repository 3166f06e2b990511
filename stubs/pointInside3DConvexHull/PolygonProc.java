// Stand-in for the pointInside3DConvexHull package, which no registry serves: a small replacement
// written for this project, holding only what its code calls. The faces come from quickhull3d.
package pointInside3DConvexHull;

import com.github.quickhull3d.Point3d;
import com.github.quickhull3d.QuickHull3D;

/**
 * The bounding box and the face planes of a convex polyhedron, and the point inside test.
 */
public class PolygonProc {
	/**
	 * How far outside a face a point may lie and still count as on it.
	 */
	private static final double FACE_TOLERANCE = 1e-9;

	private double x0, x1, y0, y1, z0, z1;

	/**
	 * One row a face: the unit normal pointing out of the polyhedron, then its distance from the
	 * origin along that normal.
	 */
	private final double[][] planes;

	public PolygonProc(Polygon polygon) {
		Point3D first = polygon.vertices.get(0);
		x0 = x1 = first.getX();
		y0 = y1 = first.getY();
		z0 = z1 = first.getZ();
		Point3d[] points = new Point3d[polygon.vertices.size()];

		for (int i = 0; i < points.length; i++) {
			Point3D vertex = polygon.vertices.get(i);
			x0 = Math.min(x0, vertex.getX());
			x1 = Math.max(x1, vertex.getX());
			y0 = Math.min(y0, vertex.getY());
			y1 = Math.max(y1, vertex.getY());
			z0 = Math.min(z0, vertex.getZ());
			z1 = Math.max(z1, vertex.getZ());
			points[i] = new Point3d(vertex.getX(), vertex.getY(), vertex.getZ());
		}

		QuickHull3D hull = new QuickHull3D();
		hull.build(points);
		Point3d[] hullVertices = hull.getVertices();
		int[][] faces = hull.getFaces();
		planes = new double[faces.length][];

		for (int f = 0; f < faces.length; f++) {
			// Newell's normal: the face's corners run counter-clockwise seen from outside, so it
			// points outwards.
			double nx = 0, ny = 0, nz = 0;

			for (int i = 0; i < faces[f].length; i++) {
				Point3d a = hullVertices[faces[f][i]];
				Point3d b = hullVertices[faces[f][(i + 1) % faces[f].length]];
				nx += (a.y - b.y) * (a.z + b.z);
				ny += (a.z - b.z) * (a.x + b.x);
				nz += (a.x - b.x) * (a.y + b.y);
			}

			double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
			Point3d corner = hullVertices[faces[f][0]];
			planes[f] = new double[] {nx / length, ny / length, nz / length,
					(nx * corner.x + ny * corner.y + nz * corner.z) / length};
		}
	}

	public double getX0() {
		return x0;
	}

	public double getX1() {
		return x1;
	}

	public double getY0() {
		return y0;
	}

	public double getY1() {
		return y1;
	}

	public double getZ0() {
		return z0;
	}

	public double getZ1() {
		return z1;
	}

	/**
	 * Whether (x, y, z) lies on the inner side of every face plane; a point on a face counts as
	 * inside.
	 */
	public boolean PointInside3DPolygon(double x, double y, double z) {
		for (double[] plane : planes) {
			if (plane[0] * x + plane[1] * y + plane[2] * z - plane[3] > FACE_TOLERANCE) {
				return false;
			}
		}
		return true;
	}
}
