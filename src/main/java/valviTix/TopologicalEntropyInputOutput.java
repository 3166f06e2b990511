/*
 * Reads a text file of points, one per nonblank line, into an array of 1D values, 2D points or 3D
 * points, and writes computed entropies back to a file. parseInputFile must run first: it sets the
 * dimension, fills exactly one key point array and, when the first point line carries a ":" object
 * tag, builds objectPoints. The getters then hand those arrays out. writeToOutputFile takes arrays
 * whose entry 0 is the total and whose later entries belong to single points or objects.
 */
package valviTix;

import jarvis2D.Point2D;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import pointInside3DConvexHull.Point3D;

public class TopologicalEntropyInputOutput 
{
	/**
	 * Only the array matching the dimension returned by parseInputFile is filled; the other two
	 * stay null.
	 */
	private double[] keyPoints1D;
	private Point2D[] keyPoints2D;
	private Point3D[] keyPoints3D;
	
	/**
	 * Entry i lists the positions, in the key point array, of the points tagged with object number
	 * i+1; stays null when the first point line has no ":" tag.
	 */
	private List<Integer>[] objectPoints = null;
	
	public TopologicalEntropyInputOutput()
	{}
	
	public double[] getKeyPoints1D()
	{
		return keyPoints1D;
	}
	
	public Point2D[] getKeyPoints2D()
	{
		return keyPoints2D;
	}
	
	public Point3D[] getKeyPoints3D()
	{
		return keyPoints3D;
	}
	
	public List<Integer>[] getObjectPoints()
	{
		return objectPoints;
	}
	
	public boolean hasObjectPoints()
	{
		if(objectPoints != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns 1, 2 or 3 for the dimension read. On any error it prints the message to stderr
	 * on a line of its own and returns -1. The file is read twice: first to count points and find the
	 * highest object number, then to fill arrays of exactly that size.
	 */
	public int parseInputFile(String filepath)
	{
		BufferedReader br = null;
		
		try 
		{
			br = new BufferedReader(new FileReader(filepath));
			
			String temp = br.readLine();
			
			int countLine = 0;
			int type = 0;
			boolean objects = false;
			int maxObject = 0;
			
			// In the first pass, countLine counts nonblank lines, so each array gets one slot per
			// point. Blank lines are skipped in both passes, which keeps point positions aligned
			// between them.
			while(temp != null)
			{
				if(temp.trim().equals(""))
				{
					temp = br.readLine();
					continue;
				}
				
				countLine++;
				
				// Only the first nonblank line decides the dimension and whether objects are used.
				// Example: "(1.5, 2, 7)" has two commas, giving type 3; "(4)" or a bare "4" gives
				// type 1.
				if(countLine == 1)
				{
					//point in parentheses, the dimension follows from the number of commas
					if(temp.contains("("))
					{
						//more than 3 coordinates not supported
						if(temp.contains(","))
						{
							if(temp.substring(temp.indexOf(",") + 1).contains(","))
							{
								temp = temp.substring(temp.indexOf(",") + 1);
								if(temp.substring(temp.indexOf(",") + 1).contains(","))
								{
									br.close();
									
									throw new Exception("Calculating topological entropy for more than 3 dimensions is currently not supported.");
								}
								else
									type = 3;
							}
							else
								type = 2;
						}
						else
							type = 1;
					}
					else
						type = 1;
					
					// The object number is the integer after the first "O" on the line, so "(1, 2)
					// : O3" gives 3.
					if(temp.contains(":"))
					{
						objects = true;
						maxObject = Integer.parseInt(
								temp.substring(temp.indexOf("O") + 1).trim());
					}					
				}
				
				temp = br.readLine();
				
				// The highest object number over all lines sets how many object lists are created;
				// this checks the next line before the loop processes it.
				if(temp != null && temp.contains(":"))
				{
					if(Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim()) > maxObject)
						maxObject = Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim());	
				}
			}
			
			br.close();
			
			if(objects)
			{
				// Object numbers are 1-based: list i holds object i+1.
				objectPoints = new ArrayList[maxObject];
				
				for(int i=0; i<maxObject; i++)
					objectPoints[i] = new ArrayList<Integer>();
			}
			
			if(type == 1)
			{
				keyPoints1D = new double[countLine];
				
				br = new BufferedReader(new FileReader(filepath));
				temp = br.readLine();
				int count = 0;
				
				while(temp != null)
				{
					if(temp.trim().equals(""))
					{
						temp = br.readLine();
						continue;
					}
					
					// A 1D point may be written in parentheses or bare, with or without a tag;
					// "(2.5) : O1" and "2.5 : O1" both store 2.5 and add its position to list 0.
					if(temp.contains("("))
					{
						keyPoints1D[count] = Double.parseDouble(temp.substring(temp.indexOf("(") + 1, temp.indexOf(")")).trim());
						
						if(temp.contains(":"))
							objectPoints[Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim()) -1].add(count);
					}
					else
					{
						if(temp.contains(":"))
						{
							objectPoints[Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim()) -1].add(count);
							keyPoints1D[count] = Double.parseDouble(temp.substring(0, temp.indexOf(":")).trim());							
						}
						else
							keyPoints1D[count] = Double.parseDouble(temp.trim());
					}
					count++;
					temp = br.readLine();
				}
				
				// Every object from 1 to the highest number must own at least one point. With tags
				// O1 and O3 only, list 1 is empty and the parse ends with -1.
				if(objects)
				{
					boolean empty = false;
					
					for(int i=0; i<objectPoints.length; i++)
					{
						if(objectPoints[i].size() == 0)
						{
							empty = true;
							break;
						}
					}
					
					if(empty)
					{
						br.close();
						throw new Exception("Some object(s) less than " + objectPoints.length + " do not have defined points.");
					}
				}				
				
				br.close();
				
				return type;
			}
			if(type == 2)
			{
				keyPoints2D = new Point2D[countLine];
				
				br = new BufferedReader(new FileReader(filepath));
				temp = br.readLine();
				
				double x = 0;
				double y = 0;
				
				int count = 0;
				
				while(temp != null)
				{
					if(temp.trim().equals(""))
					{
						temp = br.readLine();
						continue;
					}
					
					// x lies between "(" and the first comma, and y lies between that comma and
					// ")". "(3, -1) : O2" gives x 3 and y -1, and adds the position to list 1.
					x = Double.parseDouble(temp.substring(temp.indexOf("(") + 1, temp.indexOf(",")).trim());
					y = Double.parseDouble(temp.substring(temp.indexOf(",") + 1, temp.indexOf(")")).trim());
					
					keyPoints2D[count] = new Point2D(x, y);
					
					if(temp.contains(":"))
						objectPoints[Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim()) -1].add(count);
					
					count++;
					temp = br.readLine();
				}
				
				if(objects)
				{
					boolean empty = false;
					
					for(int i=0; i<objectPoints.length; i++)
					{
						if(objectPoints[i].size() == 0)
						{
							empty = true;
							break;
						}
					}
					
					if(empty)
					{
						br.close();
						throw new Exception("Some object(s) less than " + objectPoints.length + " do not have defined points.");
					}
				}				
				
				br.close();
				
				return type;
			}
			
			//type 3
			
			keyPoints3D = new Point3D[countLine];
			
			br = new BufferedReader(new FileReader(filepath));
			temp = br.readLine();
			
			double x = 0;
			double y = 0;
			double z = 0;
			
			int count = 0;
			
			while(temp != null)
			{
				if(temp.trim().equals(""))
				{
					temp = br.readLine();
					continue;
				}
				
				x = Double.parseDouble(temp.substring(temp.indexOf("(") + 1, temp.indexOf(",")).trim());
				
				// Cutting off everything up to the first comma lets the next indexOf calls find
				// the second comma; "(1, 2, 3)" becomes " 2, 3)", giving y 2 and z 3.
				temp = temp.substring(temp.indexOf(",") + 1);
				
				y = Double.parseDouble(temp.substring(0, temp.indexOf(",")).trim());
				z = Double.parseDouble(temp.substring(temp.indexOf(",") + 1, temp.indexOf(")")).trim());
				
				keyPoints3D[count] = new Point3D(x, y, z);
				
				if(temp.contains(":"))
					objectPoints[Integer.parseInt(temp.substring(temp.indexOf("O") + 1).trim()) -1].add(count);
				
				count++;
				temp = br.readLine();
			}
			
			if(objects)
			{
				boolean empty = false;
				
				for(int i=0; i<objectPoints.length; i++)
				{
					if(objectPoints[i].size() == 0)
					{
						empty = true;
						break;
					}
				}
				
				if(empty)
				{
					br.close();
					throw new Exception("Some object(s) less than " + objectPoints.length + " do not have defined points.");
				}
			}				
		
			br.close();
			
			return type;
			}
			catch(FileNotFoundException exc)
			{
				System.err.println(exc.getMessage());
			}
			catch(Exception exc)
			{
				System.err.println(exc.getMessage());
			}
			
			// Reached only after an exception whose message was printed; the caller treats -1 as
			// unsupported input.
			return -1;
	}
	
	public void writeToOutputFile(String inputFilepath, double[] topologicalEntropy, double[] topologicalEntropyObjects, int dimension)
	{
		BufferedWriter bw = null;
		
		try
		{
			// The output name puts "_out" before the last extension: "data/pts.txt" becomes
			// "data/pts_out.txt".
			String outputFilepath = inputFilepath.substring(0, inputFilepath.lastIndexOf(".")) +
					"_out." + inputFilepath.substring(inputFilepath.lastIndexOf(".") + 1);
			
			bw = new BufferedWriter(new FileWriter(outputFilepath));
			
			// Per-item lines start at entry 1 and are labelled P1, P2 and so on; the total in
			// entry 0 is written after them.
			for(int i=1; i<topologicalEntropy.length; i++)
			{
				bw.append("V(P" + i + ") = " + topologicalEntropy[i]);
				bw.newLine();
			}
			
			bw.append("Topological " + dimension + "D entropy of points equals " + topologicalEntropy[0]);
			bw.newLine();
			
			bw.flush();
			
			// The object block is written only when object entropies were computed, separated from
			// the point block by a blank line.
			if(topologicalEntropyObjects != null)
			{
				bw.newLine();
				
				for(int i=1; i<topologicalEntropyObjects.length; i++)
				{
					bw.append("V(O" + i + ") = " + topologicalEntropyObjects[i]);
					bw.newLine();
				}
				
				bw.append("Topological " + dimension + "D entropy of objects equals " + topologicalEntropyObjects[0]);
				bw.newLine();
				
				bw.flush();
			}
			
			bw.close();
		}
		catch(Exception exc)
		{
			// A write failure ends the whole program with exit status 1 instead of returning to
			// the caller.
			System.err.println(exc.getMessage());
			System.exit(1);
		}
	}
}
