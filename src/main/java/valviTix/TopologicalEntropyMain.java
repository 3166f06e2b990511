/*
 * Command-line entry point that computes topological entropy for a point file. main turns the
 * arguments into a path and two switches, complex and output, then the constructor runs the job.
 * It parses the file and picks the 1D calculation, or the simple or complex 2D or 3D calculation,
 * from the dimension found. When objects are tagged, it derives object entropies from the point
 * entropies, then prints the results or writes them to a file. Both reports list entries from 1
 * upward and give entry 0 as the total.
 */
package valviTix;

import evbeZa.TopologicalEntropyCalculation;

public class TopologicalEntropyMain 
{
	/**
	 * All work happens during construction; the instance keeps nothing afterwards.
	 */
	public TopologicalEntropyMain(String filepath, boolean complex, boolean outputFile)
	{
		TopologicalEntropyInputOutput io = new TopologicalEntropyInputOutput();
		
		int entropyType = io.parseInputFile(filepath);
		
		double[] topologicalEntropyObjects = null;
		
		// 1D has a single calculation, so the complex switch has no effect here.
		if(entropyType == 1)
		{
			double[] topologicalEntropy = TopologicalEntropyCalculation.calculate1DEntropy(io.getKeyPoints1D());
			
			// Object entropies are built from the point entropies and the object lists, so they
			// can only be computed after the point calculation.
			if(io.hasObjectPoints())
				topologicalEntropyObjects = TopologicalEntropyCalculation.calculateObjectsEntropy(topologicalEntropy, io.getObjectPoints());
			
			// The console text matches what writeToOutputFile writes, line for line, including the
			// blank separator line.
			if(!outputFile)
			{
				for(int i=1; i<topologicalEntropy.length; i++)
					System.out.println("V(P" + i + ") = " + topologicalEntropy[i]);
				System.out.println("Topological 1D entropy of points equals " + topologicalEntropy[0]);
				
				if(io.hasObjectPoints())
				{
					System.out.println("");
					
					for(int i=1; i<topologicalEntropyObjects.length; i++)
						System.out.println("V(O" + i + ") = " + topologicalEntropyObjects[i]);
					System.out.println("Topological 1D entropy of objects equals " + topologicalEntropyObjects[0]);
				}
			}
			else
				io.writeToOutputFile(filepath, topologicalEntropy, topologicalEntropyObjects, 1);
		}
		else if(entropyType == 2)
		{
			double[] topologicalEntropy;
			
			// Without -c the simple method is used.
			if(!complex)
				topologicalEntropy = TopologicalEntropyCalculation.calculate2DEntropySimple(io.getKeyPoints2D());
			else
				topologicalEntropy = TopologicalEntropyCalculation.calculate2DEntropyComplex(io.getKeyPoints2D());
			
			if(io.hasObjectPoints())
				topologicalEntropyObjects = TopologicalEntropyCalculation.calculateObjectsEntropy(topologicalEntropy, io.getObjectPoints());
			
			if(!outputFile)
			{
				for(int i=1; i<topologicalEntropy.length; i++)
					System.out.println("V(P" + i + ") = " + topologicalEntropy[i]);
				System.out.println("Topological 2D entropy of points equals " + topologicalEntropy[0]);
				
				if(io.hasObjectPoints())
				{
					System.out.println("");
					
					for(int i=1; i<topologicalEntropyObjects.length; i++)
						System.out.println("V(O" + i + ") = " + topologicalEntropyObjects[i]);
					System.out.println("Topological 2D entropy of objects equals " + topologicalEntropyObjects[0]);
				}
			}
			else
				io.writeToOutputFile(filepath, topologicalEntropy, topologicalEntropyObjects, 2);
		}
		else if(entropyType == 3)
		{
			double[] topologicalEntropy;
			
			if(!complex)
				topologicalEntropy = TopologicalEntropyCalculation.calculate3DEntropySimple(io.getKeyPoints3D());
			else
				topologicalEntropy = TopologicalEntropyCalculation.calculate3DEntropyComplex(io.getKeyPoints3D());
			
			if(io.hasObjectPoints())
				topologicalEntropyObjects = TopologicalEntropyCalculation.calculateObjectsEntropy(topologicalEntropy, io.getObjectPoints());
			
			if(!outputFile)
			{
				for(int i=1; i<topologicalEntropy.length; i++)
					System.out.println("V(P" + i + ") = " + topologicalEntropy[i]);
				System.out.println("Topological 3D entropy of points equals " + topologicalEntropy[0]);
				
				if(io.hasObjectPoints())
				{
					System.out.println("");
					
					for(int i=1; i<topologicalEntropyObjects.length; i++)
						System.out.println("V(O" + i + ") = " + topologicalEntropyObjects[i]);
					System.out.println("Topological 3D entropy of objects equals " + topologicalEntropyObjects[0]);
				}	
			}
			else
				io.writeToOutputFile(filepath, topologicalEntropy, topologicalEntropyObjects, 3);
		}
		else
		{
			// parseInputFile returned -1 and has already printed its own error, so this message
			// follows it and the program exits with status 1.
			System.err.println("Unsupported input type.");
			System.exit(1);
		}
	}
	
	public static void main(String args[])
	{
		// With no arguments, the usage text is printed and the program exits with status 1.
		if(args == null || args.length == 0)
		{
			System.err.println("No input file specified.");
			System.err.println("Input arguments are:");
			System.err.println("[-s] - simple method based on bounding volume, this is default");
			System.err.println("[-c] - complex method based on convex hull, optional");
			System.err.println("[-o] - whether output should be written to an output file instead of output stream, optional");
			System.err.println("<input_file_path> - path to the input file");
			System.err.println("use: java -jar TopologicalEntropy.jar [-c, -s] <input_file_path>");
			System.exit(1);
		}
		else if(args.length > 3)
		{
			System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
			System.exit(1);
		}
		else
		{
			// Defaults are the simple method and console output.
			boolean complex = false;
			boolean output = false;
			String filepath = "";
			
			// A single argument is always taken as the path, even if it looks like a flag.
			if(args.length == 1)
			{
				filepath = args[0];
			}
			else if(args.length == 2)
			{
				// Each flag is accepted in four spellings: -c, c, [-c] and [c], and the same for
				// s and o. -c and -s select the method, and only -c sets complex. With two
				// arguments the flag may come before or after the path; -c and -s are checked
				// before -o.
				if(isMethodFlag(args[0]))
				{
					// contains("c") separates -c from -s because no spelling of -s has a c, so
					// "[-s]" leaves complex false.
					complex = args[0].contains("c");
					filepath = args[1];
				}
				else if(isMethodFlag(args[1]))
				{
					complex = args[1].contains("c");
					filepath = args[0];
				}
				else if(args[0].equals("-o") || args[0].equals("o") || args[0].equals("[-o]") || args[0].equals("[o]"))
				{
					output = true;
					filepath = args[1];
				}
				else if(args[1].equals("-o") || args[1].equals("o") || args[1].equals("[-o]") || args[1].equals("[o]"))
				{
					output = true;
					filepath = args[0];
				}
				else
				{
					System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
					System.exit(1);
				}
			}
			else if(args.length == 3)
			{
				// With three arguments both -c (or -s) and -o are expected, in any order relative
				// to the path.
				if(isMethodFlag(args[0]))
				{
					complex = args[0].contains("c");
					if(args[1].equals("-o") || args[1].equals("o") || args[1].equals("[-o]") || args[1].equals("[o]"))
					{
						output = true;
						filepath = args[2];
					}
					else
					{
						filepath = args[1];
						if(args[2].equals("-o") || args[2].equals("o") || args[2].equals("[-o]") || args[2].equals("[o]"))
							output = true;
						else
						{
							System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
							System.exit(1);
						}
					}
				}
				else if(args[0].equals("-o") || args[0].equals("o") || args[0].equals("[-o]") || args[0].equals("[o]"))
				{
					// With -o first, the path is whichever remaining argument is not a method
					// flag, and the remaining one must be a method flag.
					output = true;
					if(isMethodFlag(args[1]))
					{
						complex = args[1].contains("c");
						filepath = args[2];
					}
					else
					{
						filepath = args[1];
						if(isMethodFlag(args[2]))
							complex = args[2].contains("c");
						else
						{
							System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
							System.exit(1);
						}
					}
				}
				else
				{
					// When neither flag comes first, the path must be first and the two flags may
					// follow in either order; anything else exits with status 1.
					filepath = args[0];

					if(args[1].equals("-o") || args[1].equals("o") || args[1].equals("[-o]") || args[1].equals("[o]"))
					{
						output = true;
						if(isMethodFlag(args[2]))
							complex = args[2].contains("c");
						else
						{
							System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
							System.exit(1);
						}
					}
					else if(isMethodFlag(args[1]))
					{
						complex = args[1].contains("c");
						if(args[2].equals("-o") || args[2].equals("o") || args[2].equals("[-o]") || args[2].equals("[o]"))
							output = true;
						else
						{
							System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
							System.exit(1);
						}
					}
					else
					{
						System.err.println("Only the method selection parameter, one input file and output parameter should be specified.");
						System.exit(1);
					}
				}
			}
			
			// Reached only when the arguments were accepted, since every rejection above exits
			// first.
			new TopologicalEntropyMain(filepath, complex, output);
		}
	}
	
	/**
	 * Whether arg is one of the four spellings of -c or -s.
	 */
	private static boolean isMethodFlag(String arg)
	{
		// Matching is exact and case-sensitive, so "-C" or "--c" does not count as a flag.
		return arg.equals("-c") || arg.equals("c") || arg.equals("[-c]") || arg.equals("[c]")
				|| arg.equals("-s") || arg.equals("s") || arg.equals("[-s]") || arg.equals("[s]");
	}
}
