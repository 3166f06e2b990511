package evbeZa;

import jarvis2D.JarvisHull2D;
import jarvis2D.Point2D;
import jarvis2D.PointIn2DPolygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import pointInside3DConvexHull.Point3D;
import pointInside3DConvexHull.Polygon;
import pointInside3DConvexHull.PolygonProc;

import com.github.quickhull3d.Point3d;
import com.github.quickhull3d.QuickHull3D;

/**
 * Class that implements the entropy calculation methods.
 */
public class TopologicalEntropyCalculation {
	/**
	 * Round up error for floating point values.
	 */
	private static final double ROUND_UP_DISTANCE_ERROR = 0.00001;

	/**
	 * Class constructor.
	 */
	public TopologicalEntropyCalculation() { }
	
	/**
	 * Calculates the 1D entropy of a sample data set. 
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @return the entropy of the sample data, and the entropy of all data points as an 1D array: 
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data samples.
	 */
	public static double[] calculate1DEntropy(double[] keyPoints) {
		// Works on a sorted copy, so the caller's array keeps its order; the per-point shares in
		// the result are put back in input order at the end. At least two values are needed,
		// since index last - 1 is read below.
		double[] sortedKeyPoints = keyPoints.clone();
		Arrays.sort(sortedKeyPoints);
		int length = sortedKeyPoints.length;
		double lowerBound = sortedKeyPoints[0];
		double upperBound = sortedKeyPoints[length - 1];
		double lineLength = upperBound - lowerBound;
		int last = length - 1;
		double[] area = new double[length];		
		boolean isLast = false;
		
		// Each point owns half the gap to each neighbour and the two ends own one half-gap only,
		// so the areas sum to lineLength. For 0, 1, 3 the areas are 0.5, 1.5 and 1.0, giving
		// shares 1/6, 1/2 and 1/3. The last point is set here because the loop stops before it
		// unless a run of equal values reaches the end.
		area[last] = ((sortedKeyPoints[last] - sortedKeyPoints[last - 1]) / 2); // last point
		int count = 1;
		boolean flag = false;
		
		// Values closer than 1e-7 are treated as one value; count holds the length of such a run.
		for (int i = 0; i < last; i++) {

			// Identical values check
			if (Math.abs(sortedKeyPoints[i + 1] - sortedKeyPoints[i]) <= 0.0000001) {
				count++;
				if (i + 1 != last) {
					for (int j = i + 1; j < last; j++) {
						// there are at least 2 identical values inside the array
						if (Math.abs(sortedKeyPoints[j + 1] - sortedKeyPoints[j]) <= 0.0000001) {
							count++;
							if (j + 1 == last) {
								isLast = true;
								break;
							}
						} else {
							break;
						}	
					}
				} else {
					isLast = true;
				}
				flag = true;
			}
			
			if (!flag) {
				if (i == 0) {
					area[i] = (sortedKeyPoints[i + 1] - sortedKeyPoints[i]) / 2;			
				} else {
					area[i] = ((sortedKeyPoints[i] - sortedKeyPoints[i - 1]) / 2)
						+ ((sortedKeyPoints[i + 1] - sortedKeyPoints[i]) / 2);
				}	
			} else {
				if (i == 0) { // The first value is identical to the next one or ones
					for (int j = 0; j < count; j++) {
						// Run at the start: every copy gets half the gap to the first different
						// value, the same cell a single first point would get.
						area[j] = (sortedKeyPoints[i + count] - sortedKeyPoints[i]) / 2;   
					}
				} else if (isLast == true) {
					// Run that reaches the end: every copy from i to last gets half the gap to the
					// value just before the run.
					for (int j = i; j <= last; j++) {						
							area[j] = (sortedKeyPoints[i] - sortedKeyPoints[i - 1]) / 2;											
					}
				} else {
					for (int j = 0; j < count; j++) {						
							// Interior run: every copy gets the whole cell a single point at that
							// value would own.
							area[i + j] = ((sortedKeyPoints[i] - sortedKeyPoints[i - 1]) / 2)
									+ ((sortedKeyPoints[i + count] - sortedKeyPoints[i]) / 2);						
					}
				}
				// Skips the rest of the run; with the loop's i++ the next step starts at the first
				// different value.
				i = i + count - 1;
			}
			flag = false;
			count = 1;
		}
		
		// One slot for the total entropy plus one per data point
		double[] topologicalEntropy = new double[last + 2];
		double temp = 0;
		
		for (int i = 0; i < last + 1; i++) {
			// Equal values own equal areas, so any sorted position of keyPoints[i] gives its share.
			topologicalEntropy[i + 1] += area[Arrays.binarySearch(sortedKeyPoints, keyPoints[i])] / lineLength;
			// Base-10 log. For the shares 1/6, 1/2, 1/3 the total is about 0.130 + 0.151 + 0.159 =
			// 0.439.
			temp += (area[i] / lineLength) * Math.log10(area[i] / lineLength);
		}
		topologicalEntropy[0] = -temp;
		return topologicalEntropy;
	}
	
	/**
	 * Calculates the 2D entropy of a sample data set. The search space of the 
	 * sample data set is interpreted as a part of a continuous 2D space.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @return the entropy of the sample data, and the entropy of all data points as an 1D array:
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data samples.
	 */
	public static double[] calculate2DEntropySimple(Point2D[] keyPoints) {		
		double[] boundingRectangle = PointIn2DPolygon.getBoundingRectange(keyPoints);	
		int gridPointsCount = suggestedNumberOfGridPointsPerDimension(keyPoints.length, 2);
		Point2D[][] gridPoints = createGridPoints2D(gridPointsCount, boundingRectangle);
		double[] surfaceDistribution = calculateSurfaceDistribution2D(keyPoints, gridPoints, false);
		
		boolean hasMultiples = hasMultipleKeyPoints(keyPoints);
		
		if (hasMultiples) {
			boolean[] tagged = new boolean[keyPoints.length];
			int count = 0;

			for (int i = 0; i < keyPoints.length - 1; i++) {
				count = 1;

				for (int j = i + 1; j < keyPoints.length; j++) {
					if ((keyPoints[i].x == keyPoints[j].x) && (keyPoints[i].y == keyPoints[j].y) 
							&& (tagged[j] == false)) {
						count++;
					}
				}

				if (count != 1) {
					// Identical points split their common cell through the random tie break, so
					// each gets about 1/count of it; multiplying by count gives every copy the
					// whole cell, as calculate1DEntropy does for equal values. The shares can then
					// sum to more than 1.
					surfaceDistribution[i] *= count;
					// tagged keeps a later copy from being counted and multiplied again when the
					// outer loop reaches it; for an already tagged i the count stays 1.
					tagged[i] = true;

					// Set surface distribution values mark all identical values.
					for (int j = i + 1; j < keyPoints.length; j++) {
						if ((keyPoints[i].x == keyPoints[j].x) && (keyPoints[i].y == keyPoints[j].y)
								&& (tagged[j] == false)) {
							surfaceDistribution[j] *= count;	
							tagged[j] = true;
						}
					}
				}
			}
		}
		
		double[] topologicalEntropy = new double[surfaceDistribution.length + 1];
		double temp = 0;
		
		for (int i = 0; i < surfaceDistribution.length; i++) {
			// Entropy is -sum of p * log10(p); two points with share 0.5 each give about 0.301.
			temp += surfaceDistribution[i] * Math.log10(surfaceDistribution[i]);
			topologicalEntropy[i + 1] = surfaceDistribution[i];
		} 
		
		topologicalEntropy[0] = -temp;
		return topologicalEntropy;
	}
	
	/**
	 * More complex calculation of the 2D entropy of a sample data set. 
	 * The search space of the sample data set is interpreted as a part of 
	 * a continuous 2D space. However, the calculation is done with the convex hull of the
	 * sample data set. It is considered that the outside of the 
	 * convex hull has no entropy.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @return the entropy of the sample data, and the entropy of all data points as an 1D array:
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data samples.
	 */
	public static double[] calculate2DEntropyComplex(Point2D[] keyPoints) {
		// Same algorithm as "calculate2DEntropySimple()" but with a modified calculateSurfaceDistribution2D() 
		// method.			
		double[] boundingRectangle = PointIn2DPolygon.getBoundingRectange(keyPoints);	
		int gridPointsCount = suggestedNumberOfGridPointsPerDimension(keyPoints.length, 2);
		Point2D[][] gridPoints = createGridPoints2D(gridPointsCount, boundingRectangle);
		// No duplicate correction here, unlike calculate2DEntropySimple; copies of one point keep
		// their randomly split shares.
		double[] surfaceDistribution = calculateSurfaceDistribution2D(keyPoints, gridPoints, true);
		double[] topologicalEntropy = new double[surfaceDistribution.length + 1];
		double temp = 0;
 
		for (int i = 0; i < surfaceDistribution.length; i++) {
			temp += surfaceDistribution[i] * Math.log10(surfaceDistribution[i]);
			topologicalEntropy[i + 1] = surfaceDistribution[i];
		} 		
		
		topologicalEntropy[0] = -temp;
		return topologicalEntropy;	
	}
	
	/**
	 * Calculates the 3D entropy of a sample data set. The search space of the 
	 * sample data set is interpreted as a part of a continuous 3D space.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @return the entropy of the sample data, and the entropy of all data points as an 1D array:
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data samples.
	 */
	public static double[] calculate3DEntropySimple(Point3D[] keyPoints) {		
		double[] boundingVolume = getBoundingVolume(keyPoints);
		int gridPointsCount = suggestedNumberOfGridPointsPerDimension(keyPoints.length, 3);
		Point3D[][][] gridPoints = createGridPoints3D(gridPointsCount, boundingVolume);
		double[] volumeDistribution = calculateVolumeDistribution3D(keyPoints, gridPoints, false, null);		
		double[] topologicalEntropy = new double[volumeDistribution.length + 1];
		double temp = 0;
				
		for (int i = 0; i < volumeDistribution.length; i++) {
			temp += volumeDistribution[i] * Math.log10(volumeDistribution[i]);
			topologicalEntropy[i + 1] = volumeDistribution[i];
		} 
		
		topologicalEntropy[0] = -temp;
		return topologicalEntropy;
	}
	
	/**
	 * More complex calculation of the 3D entropy of a sample data set. 
	 * The search space of the sample data set is interpreted as a part of 
	 * a continuous 3D space. However, the calculation is done with the convex hull of the
	 * sample data set. It is considered that the outside of the 
	 * convex hull has no entropy.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @return the entropy of the sample data, and the entropy of all data points as an 1D array:
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data samples.
	 */
	public static double[] calculate3DEntropyComplex(Point3D[] keyPoints) {
		// Same algorithm as "calculate3DEntropySimple()" but with a modified calculateVolumeDistribution3D() 
		// method.					
		QuickHull3D hull = new QuickHull3D();
		Point3d [] threeDPointsQuickHull = new Point3d[keyPoints.length];
		for (int i  = 0; i < keyPoints.length; i++) {
			threeDPointsQuickHull[i] = new Point3d(keyPoints[i].getX(), keyPoints[i].getY(), keyPoints[i].getZ());
		}
		// The hull is built from all key points, but only its vertices go into the Polygon used
		// for the inside test.
		hull.build(threeDPointsQuickHull);
		Point3d[] vertices = hull.getVertices();
		List<Point3D> convexHullPoints = new ArrayList<>();
		for (int i = 0; i < vertices.length; i++) {
			convexHullPoints.add(new Point3D(vertices[i].x, vertices[i].y, vertices[i].z));
		}
		Polygon polygonInst = new Polygon(convexHullPoints);
		PolygonProc procInst = new PolygonProc(polygonInst);
		double[] boundingVolume = new double[6];
		// The grid spans the extent reported by procInst for the hull, not a box computed from the
		// key points here.
		boundingVolume[0] = procInst.getX0();
		boundingVolume[1] = procInst.getX1();
		boundingVolume[2] = procInst.getY0();
		boundingVolume[3] = procInst.getY1();
		boundingVolume[4] = procInst.getZ0();
		boundingVolume[5] = procInst.getZ1();		
		
		int gridPointsCount = suggestedNumberOfGridPointsPerDimension(keyPoints.length, 3);
		Point3D[][][] gridPoints = createGridPoints3D(gridPointsCount, boundingVolume);
		double[] volumeDistribution = calculateVolumeDistribution3D(keyPoints, gridPoints, true, procInst);		
		double[] topologicalEntropy = new double[volumeDistribution.length + 1];
		double temp = 0;
		 
		for (int i = 0; i < volumeDistribution.length; i++) {
			temp += volumeDistribution[i] * Math.log10(volumeDistribution[i]);
			topologicalEntropy[i + 1] = volumeDistribution[i];
		}
		
		topologicalEntropy[0] = -temp;
		return topologicalEntropy;
	}
	
	/**
	 * Auxiliary method used to decide on the number of grid points to be used in calculating
	 * the multidimensional entropy values.
	 * 
	 * @param numberOfKeyPoints
	 * 		the number of the sample keypoints
	 * @param dimensions
	 * 		the number of dimensions
	 * @return the number of grid points per dimension to be used in the calculation
	 */
	private static int suggestedNumberOfGridPointsPerDimension(int numberOfKeyPoints, int dimensions) {
		// The value is the number of intervals per axis; the grid has one more point per axis. For
		// 50 points in 2D this gives 500, a 501 x 501 grid. Every grid point is compared with
		// every key point, so the cost is grid size times key points; 20 points in 3D already
		// means about 15.8 million grid points.
		if (numberOfKeyPoints <= 20) {
			if (dimensions == 2) {
				return 1000; // A 1001 x 1001 grid in 2D space
			} else  {
				return 250; // A 251x251x251 grid in 3D space
			}
		} else if (numberOfKeyPoints <= 100) {
			if (dimensions == 2) {				
				return numberOfKeyPoints * 10; 
			} else {				
				return numberOfKeyPoints * 5; 
			}
		} else {			
			// Above 100 points the same factor 3 is used for 2D and 3D.
			return numberOfKeyPoints * 3;
		}
	}
	
	/**
	 * Auxiliary method used to create a 2D grid, based on the 
	 * selected resolution, within the bounding rectangle of the
	 * sample data set.
	 * 
	 * @param gridPointsCount
	 * 		number of grid points per dimension
	 * @param boundingRectangle
	 * 		the bounding rectangle
	 * @return the 2D grid
	 */
	private static Point2D[][] createGridPoints2D(int gridPointsCount, double[] boundingRectangle) {
		// One extra point per axis so both bounds lie on the grid. For x from 0 to 10 with 1000
		// intervals the step is 0.01.
		Point2D[][] gridPoint = new Point2D[gridPointsCount + 1][gridPointsCount + 1];
		double diffX = (boundingRectangle[1] - boundingRectangle[0]) / gridPointsCount;
		double diffY = (boundingRectangle[3] - boundingRectangle[2]) / gridPointsCount;
		
		 for (int i = 0; i <= gridPointsCount; i++) {
			 for (int j = 0; j <= gridPointsCount; j++) {
				 gridPoint[i][j] = new Point2D(boundingRectangle[0] + i * diffX, 
						 				boundingRectangle[2] + j * diffY);
			 }
		 }
		 
		 return gridPoint;
	}
	
	/**
	 * Auxiliary method used to create a 3D grid based on the 
	 * selected resolution, within the bounding volume of the
	 * sample data set.
	 * 
	 * @param gridPointsCount
	 * 		number of grid points per dimension
	 * @param boundingVolume
	 * 		the bounding volume
	 * @return the 3D grid
	 */
	private static Point3D[][][] createGridPoints3D(int gridPointsCount, double[] boundingVolume) {
		// Same layout as the 2D grid, with both bounds included on all three axes.
		Point3D[][][] gridPoint = new Point3D[gridPointsCount + 1][gridPointsCount + 1][gridPointsCount + 1];
		double diffX = (boundingVolume[1] - boundingVolume[0]) / gridPointsCount;
		double diffY = (boundingVolume[3] - boundingVolume[2]) / gridPointsCount;
		double diffZ = (boundingVolume[5] - boundingVolume[4]) / gridPointsCount;
		
		 for (int i = 0; i <= gridPointsCount; i++) {
			 for (int j = 0; j <= gridPointsCount; j++) {
				 for (int k = 0; k <= gridPointsCount; k++) {
					 gridPoint[i][j][k] = new Point3D(boundingVolume[0] + i * diffX, 
					 				boundingVolume[2] + j * diffY, boundingVolume[4] + k * diffZ);  
				 }	 
			 }
		 }
		 
		 return gridPoint;
	}
	
	/**
	 * Calculates the surface distribution for each individual sample data point,
	 * given a fine grid of points in a continuous 2D space.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @param gridPoints
	 * 		the grid
	 * @param convexHull
	 * 		if set to "true" then only the grid points 
	 * 		within the convex hull of the data set will be taken 
	 * 		into consideration
	 * @return the surface distribution of the sample data points
	 */
	private static double[] calculateSurfaceDistribution2D(Point2D[] keyPoints, Point2D[][] gridPoints, 
			boolean convexHull) {
		double[] surfaceDistribution = new double[keyPoints.length];
		int[] sum = new int[keyPoints.length];  
		
		for (int i = 0; i < sum.length; i++) {
			sum[i] = 0;
		}
				
		int countOutsideConvexHullGridPoints = 0;
		Random rand = new Random();
		
		if (!convexHull) {		 	
		    for(int i = 0; i < gridPoints.length; i++) {
				for(int j = 0; j < gridPoints[0].length; j++) {	
					double minDistance = gridPoints[i][j].getEuclideanDistance(keyPoints[0]);
					int index = 0;
					int ties = 1;
					
					for (int k = 1; k < keyPoints.length; k++) {
						double tempDistance = gridPoints[i][j].getEuclideanDistance(keyPoints[k]);
						
						// Approximately equal (take into consideration floating point error issues)
						if (Math.abs(tempDistance - minDistance) < ROUND_UP_DISTANCE_ERROR) {
							// Ties within ROUND_UP_DISTANCE_ERROR are broken at random (unseeded), so
							// repeated runs can give slightly different shares. The first minimum
							// stays the reference distance and the m-th tied point takes over with
							// probability 1/m, so each of the tied points is equally likely to win.
							ties++;
							if (rand.nextInt(ties) == 0) {
								index = k;
							}
						} else if (tempDistance < minDistance) {
							minDistance = tempDistance;
							index = k;
							ties = 1;
						}
					}
					
					sum[index]++;	
			    }
		    }
		} else {
			// The Jarvis hull is copied into an array because pointWithinPolygon takes an array
			// and its length.
			Vector<Point2D> convexHullVector = JarvisHull2D.convexHull(keyPoints, keyPoints.length);
			Point2D[] convexHullArray = new Point2D[convexHullVector.size()];
			Iterator<Point2D> it = convexHullVector.iterator();
			int count = 0;
			
			while(it.hasNext()) {
				convexHullArray[count] = it.next();
				count++;
			}
			
			for(int i = 0; i < gridPoints.length; i++) {
				for(int j = 0; j < gridPoints[0].length; j++) {
					// Use the convex hull				
					if (PointIn2DPolygon.pointWithinPolygon(convexHullArray.length, convexHullArray, 
							gridPoints[i][j].x, gridPoints[i][j].y)) {
						double minDistance = gridPoints[i][j].getEuclideanDistance(keyPoints[0]);
						int index = 0;
						int ties = 1;
							
						for (int k = 1; k < keyPoints.length; k++) {
							double tempDistance = gridPoints[i][j].getEuclideanDistance(keyPoints[k]);

							// Approximately equal (take into consideration floating point error issues)
							if (Math.abs(tempDistance - minDistance) < ROUND_UP_DISTANCE_ERROR) {
								ties++;
								if (rand.nextInt(ties) == 0) {
									index = k;
								}
							} else if (tempDistance < minDistance) {
								minDistance = tempDistance;
								index = k;
								ties = 1;
							}
						}
						
						sum[index]++;
					} else {
						countOutsideConvexHullGridPoints++;
					}	
				}
			}	
		}
			
		for (int i = 0; i < sum.length; i++) {
			// Grid points outside the hull are left out of the denominator, so the shares still
			// sum to 1 over the grid points that were assigned. Without the hull the outside count
			// stays 0 and the denominator is the full grid size.
			surfaceDistribution[i] = (double)sum[i] / (gridPoints.length * gridPoints[0].length 
														- countOutsideConvexHullGridPoints);	
		}
		return surfaceDistribution;
	}
	
	/**
	 * Calculates the volume distribution for each individual sample data point,
	 * given a fine grid of points in a continuous 3D space.
	 * 
	 * @param keyPoints
	 * 		the data set
	 * @param gridPoints
	 * 		the grid
	 * @param convexHull
	 * 		if set to "true" then only the grid points 
	 * 		within the convex hull of the data set will be taken 
	 * 		into consideration
	 * @param procInst
	 * 		the convex hull processor, used only when convexHull is "true"
	 * @return the volume distribution of the sample data points
	 */
	private static double[] calculateVolumeDistribution3D(Point3D[] keyPoints, Point3D[][][] gridPoints, 
															boolean convexHull, PolygonProc procInst) {
		
		double[] volumeDistribution = new double[keyPoints.length];
		int[] sum = new int[keyPoints.length];  
		
		for (int i = 0; i < sum.length; i++) {
			sum[i] = 0;
		}
				
		int countOutsideConvexHullGridPoints = 0;
		Random rand = new Random();
		
		if (!convexHull) {		 	
		    for(int i = 0; i < gridPoints.length; i++) {
				for(int j = 0; j < gridPoints[0].length; j++) {	
					for (int k = 0; k < gridPoints[0][0].length; k++) {
						double minDistance = gridPoints[i][j][k].getEuclideanDistance(keyPoints[0]);
						int index = 0;
						int ties = 1;
						
						for (int l = 1; l < keyPoints.length; l++) {
							double tempDistance = gridPoints[i][j][k].getEuclideanDistance(keyPoints[l]);
							
							// Approximately equal (take into consideration floating point error issues)
							if (Math.abs(tempDistance - minDistance) < ROUND_UP_DISTANCE_ERROR) {
								ties++;
								if (rand.nextInt(ties) == 0) {
									index = l;
								}
							} else if (tempDistance < minDistance) {
								minDistance = tempDistance;
								index = l;
								ties = 1;
							}
						}
						
						sum[index]++;
					}		
			    }
		    }
		} else {
			for(int i = 0; i < gridPoints.length; i++) {
				for(int j = 0; j < gridPoints[0].length; j++) {	
					for (int k = 0; k < gridPoints[0][0].length; k++) {
						// Use the convex hull				
						if (procInst.PointInside3DPolygon(gridPoints[i][j][k].getX(), gridPoints[i][j][k].getY(), 
								gridPoints[i][j][k].getZ())) {

							double minDistance = gridPoints[i][j][k].getEuclideanDistance(keyPoints[0]);
							int index = 0;
							int ties = 1;

							for (int l = 1; l < keyPoints.length; l++) {
								double tempDistance = gridPoints[i][j][k].getEuclideanDistance(keyPoints[l]);

								// Approximately equal (take into consideration floating point error issues)
								if (Math.abs(tempDistance - minDistance) < ROUND_UP_DISTANCE_ERROR) {
									ties++;
									if (rand.nextInt(ties) == 0) {
										index = l;
									}
								} else if (tempDistance < minDistance) {
									minDistance = tempDistance;
									index = l;
									ties = 1;
								}
							}

							sum[index]++;
						} else {
							countOutsideConvexHullGridPoints++;
						}
					}
				}
			}	
		}
			
		for (int i = 0; i < sum.length; i++) {
			// Full grid is (n + 1)^3 points; those outside the 3D hull are subtracted so the
			// shares sum to 1 over the assigned points.
			volumeDistribution[i] = (double)sum[i] / (gridPoints.length * gridPoints[0].length
														* gridPoints[0][0].length - countOutsideConvexHullGridPoints);	
		}
		return volumeDistribution;
	}
	
	/**
	 * Groups the data points of N objects into N objects. Then,
	 * calculates the objects' entropy values by summing the included data points entropy parts.
	 * 
	 * @param topologicalEntropy
	 * 		the initial entropy values of the data set broken into each individual point's part
	 * @param objectPoints
	 * 		the description of the objects in the data set (the ith objectPoints[i] 
	 * holds the arraylist data sample id numbers that take part in composing this object)
	 * @return the entropy of the N objects as an 1D array: 
	 * the first index in the array will hold the 
	 * entropy of the input data set, the rest of the indices will hold the information of the 
	 * data objects.
	 */	
	public static double[] calculateObjectsEntropy(double[] topologicalEntropy, List<Integer>[] objectPoints) {
		double[] topologicalEntropyObjects = new double[objectPoints.length + 1];
		double tempVolume = 0;
		
		for (int i = 0; i < objectPoints.length; i++) {
			for (int j = 0; j < objectPoints[i].size(); j++) {
				// The +1 skips slot 0, which holds the total entropy; the ids index the per-point
				// part only.
				tempVolume += topologicalEntropy[objectPoints[i].get(j) + 1];	
			}
			
			topologicalEntropyObjects[i + 1] = tempVolume;
			tempVolume = 0;
		}
		
		double tempEntropy = 0;

		for (int i = 1; i < topologicalEntropyObjects.length; i++) {
			tempEntropy += topologicalEntropyObjects[i] * Math.log10(topologicalEntropyObjects[i]);	
		}
		
		// Negating 0.0 would store -0.0, so a zero sum is kept as is.
		if(tempEntropy == 0) {
			topologicalEntropyObjects[0] = tempEntropy;
		} else {
			topologicalEntropyObjects[0] = -tempEntropy;
		}
		
		return topologicalEntropyObjects;
	}
	
	/**
	 * Auxiliary method used to calculate the bounding volume of a data set.
	 * 
	 * @param points
	 * 		the data set 
	 * @return the bounding volume as: double[] ={minX, maxX, minY, maxY, minZ, maxZ}
	 */
	private static double[] getBoundingVolume(Point3D[] points) {
		double[] boundingVolume = new double[6];
		
		// Fewer than two points gives null instead of a volume.
		if(points.length < 2) return null;
		
		boundingVolume[0] = points[0].getX();
		boundingVolume[1] = points[0].getX();
		boundingVolume[2] = points[0].getY();
		boundingVolume[3] = points[0].getY();
		boundingVolume[4] = points[0].getZ();
		boundingVolume[5] = points[0].getZ();

		for (int i = 1; i < points.length; i++) {
			// Minimum and maximum start at the first point, so a value below the minimum cannot
			// also exceed the maximum and one branch is enough.
			if(points[i].getX() < boundingVolume[0])
				boundingVolume[0] = points[i].getX();
			else if(points[i].getX() > boundingVolume[1])
				boundingVolume[1] = points[i].getX();
				
			if(points[i].getY() < boundingVolume[2])
				boundingVolume[2] = points[i].getY();
			else if(points[i].getY() > boundingVolume[3])
				boundingVolume[3] = points[i].getY();
			
			if(points[i].getZ() < boundingVolume[4])
				boundingVolume[4] = points[i].getZ();
			else if(points[i].getZ() > boundingVolume[5])
				boundingVolume[5] = points[i].getZ();
		}
		
		return boundingVolume;
	}
	
	/**
	 * Checks if the input data set contains multiple samples.
	 * 
	 * @param keyPoints
	 * 		data set
	 * @return "true" if the data set contains multiple similar samples
	 */
	private static boolean hasMultipleKeyPoints(Point2D[] keyPoints) {
		for (int i = 0; i < keyPoints.length - 1; i++) {		
			for (int j = i + 1; j < keyPoints.length; j++) {		
				// Exact coordinate equality, unlike the 1e-7 tolerance used in calculate1DEntropy.
				if ((keyPoints[i].x == keyPoints[j].x) && (keyPoints[i].y == keyPoints[j].y)) {
					return true; 					
				}		
			}
		}
		
		return false;
	}
}
