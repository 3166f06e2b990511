/*
 * Checks TopologicalEntropyMain end to end. Each test writes a small input file into a temporary
 * directory, runs main in this JVM with stdout captured, and reads the printed V(...) shares and
 * entropy line back as numbers. Cases where main must exit run instead in a child JVM with the
 * same class path, and their stderr lines are compared. run restores System.out in a finally, so a
 * failing main cannot leave output redirected for later tests.
 */
package valviTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of shared/JOBS.md, each through main on small files, against its worked figures.
 */
public class TopologicalEntropyMainTest 
{
	/**
	 * JUnit gives each test a fresh directory. outputFile expects main to write pts2_out.txt next
	 * to its input here.
	 */
	@TempDir
	Path dir;
	
	@Test
	public void points1D() throws IOException
	{
		// The empty line is part of the input. Only three shares are expected, and assertFigures
		// also rejects a printed V(P4).
		String printed = run(write("pts1.txt", "0", "", "1", "3"));
		
		// 1D shares are exact sixths and thirds, so the tolerance is 1e-9. The entropy check
		// widens it to max(1e-9, 1e-5) = 1e-5.
		assertFigures(printed, "P", "1D entropy of points", 1e-9, 0.43925, 1.0 / 6, 0.5, 1.0 / 3);
	}
	
	@Test
	public void simple2D() throws IOException
	{
		String printed = run("-s", write("pts2.txt", "(0, 0)", "(1, 0)", "(0, 1)"));
		
		assertFigures(printed, "P", "2D entropy of points", 0.005, 0.4700, 0.25, 0.375, 0.375);
		
		// Three copies of one point must split its cell evenly before each is given the whole cell.
		printed = run("-s", write("dup2.txt", "(0, 0)", "(0, 0)", "(0, 0)", "(1, 0)", "(0, 1)"));
		
		assertFigures(printed, "P", "2D entropy of points", 0.005, 0.7710, 0.25, 0.25, 0.25, 0.375, 0.375);
	}
	
	@Test
	public void complex2D() throws IOException
	{
		// The flag is spelled "[-c]" here and "c" after the path in complex3D. Both are expected
		// to give the complex figures, which differ from the simple ones.
		String printed = run("[-c]", write("pts2.txt", "(0, 0)", "(1, 0)", "(0, 1)"));
		
		assertFigures(printed, "P", "2D entropy of points", 0.005, 0.4515, 0.5, 0.25, 0.25);
	}
	
	@Test
	public void simple3D() throws IOException
	{
		String printed = run(write("pts3.txt", "(0, 0, 0)", "(1, 0, 0)", "(0, 1, 0)", "(0, 0, 1)"));
		
		assertFigures(printed, "P", "3D entropy of points", 0.02, 0.5811, 0.125, 0.2917, 0.2917, 0.2917);
	}
	
	@Test
	public void complex3D() throws IOException
	{
		String printed = run(write("pts3.txt", "(0, 0, 0)", "(1, 0, 0)", "(0, 1, 0)", "(0, 0, 1)"), "c");
		
		assertFigures(printed, "P", "3D entropy of points", 0.02, 0.4662, 0.625, 0.125, 0.125, 0.125);
	}
	
	/**
	 * The 1D input is unsorted, so the shares must follow input order; the 3D file checks the
	 * labels that its parser reads after cutting off x.
	 */
	@Test
	public void objects() throws IOException
	{
		String printed = run(write("obj1.txt", "3 : O1", "0 : O2", "1 : O2"));
		
		// Point 3 comes first in the file, so its share of 1/3 is expected as V(P1) rather than
		// last.
		assertFigures(printed, "P", "1D entropy of points", 1e-9, 0.43925, 1.0 / 3, 1.0 / 6, 0.5);
		// O2 holds points 0 and 1, so its share is 1/6 + 1/2 = 2/3.
		assertFigures(printed, "O", "1D entropy of objects", 1e-9, 0.27643, 1.0 / 3, 2.0 / 3);
		
		printed = run(write("obj3.txt", "(0, 0, 0) : O1", "(1, 0, 0) : O2", "(0, 1, 0) : O2", "(0, 0, 1) : O2"));
		
		// O2 gets the three outer points, about 3 × 0.2917 = 0.875 of the simple 3D figures.
		assertFigures(printed, "O", "3D entropy of objects", 0.02, 0.1636, 0.125, 0.875);
	}
	
	@Test
	public void outputFile() throws IOException
	{
		String printed = run("-s", "-o", write("pts2.txt", "(0, 0)", "(1, 0)", "(0, 1)"));
		
		// With -o, stdout must stay empty and the figures must appear only in the file.
		assertEquals("", printed);
		assertFigures(Files.readString(dir.resolve("pts2_out.txt")), "P", "2D entropy of points", 0.005, 0.4700, 0.25, 0.375, 0.375);
	}
	
	/**
	 * Each case ends in System.exit(1), so it runs in a child JVM.
	 */
	@Test
	public void refusesBadInput() throws Exception
	{
		String path = write("pts1.txt", "0", "1", "3");
		String tooMany = "Only the method selection parameter, one input file and output parameter should be specified.";
		
		// With no arguments, only the first stderr line is fixed.
		assertEquals("No input file specified.", refused().get(0));
		assertEquals(List.of(tooMany), refused("-c", "-o", path, "x"));
		assertEquals(List.of(tooMany), refused("-x", path));
		assertEquals(List.of(tooMany), refused("-c", path, "-s"));
		
		// A missing file must give exactly two lines. Only the second line is fixed.
		List<String> lines = refused(dir.resolve("missing.txt").toString());
		assertEquals(2, lines.size());
		assertEquals("Unsupported input type.", lines.get(1));
		
		assertEquals(List.of("Calculating topological entropy for more than 3 dimensions is currently not supported.", "Unsupported input type."), 
				refused(write("pts4.txt", "(1, 2, 3, 4)")));
		// O2 is absent between O1 and O3.
		assertEquals(List.of("Some object(s) less than 3 do not have defined points.", "Unsupported input type."), 
				refused(write("gap.txt", "(0, 0) : O1", "(1, 0) : O3", "(0, 1) : O1")));
	}
	
	private String write(String name, String... lines) throws IOException
	{
		return Files.write(dir.resolve(name), Arrays.asList(lines)).toString();
	}
	
	private static String run(String... args)
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		
		try
		{
			TopologicalEntropyMain.main(args);
		}
		finally
		{
			System.setOut(stdout);
		}
		
		return printed.toString();
	}
	
	/**
	 * Runs main in a child JVM, expects exit status 1 and nothing on stdout, and returns the lines
	 * printed on stderr.
	 */
	private static List<String> refused(String... args) throws Exception
	{
		// The child runs the same JDK and class path, so it loads the classes under test.
		String[] command = {System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", 
				"-cp", System.getProperty("java.class.path"), "valviTix.TopologicalEntropyMain"};
		Process process = new ProcessBuilder(Stream.concat(Arrays.stream(command), Arrays.stream(args)).toArray(String[]::new)).start();
		// Stderr is read to its end before waitFor, so a child that fills the pipe cannot block on
		// it.
		String stderr = new String(process.getErrorStream().readAllBytes());
		
		assertEquals("", new String(process.getInputStream().readAllBytes()));
		assertEquals(1, process.waitFor());
		return stderr.lines().toList();
	}
	
	/**
	 * Checks the lines V(P1).. or V(O1).. and the entropy line that follows them.
	 */
	private static void assertFigures(String printed, String kind, String entropy, double tolerance, double expectedEntropy, double... shares)
	{
		// The share one past the last expected must not appear. For example, with three shares,
		// V(P4) fails the test.
		assertFalse(printed.contains("V(" + kind + (shares.length + 1) + ")"), printed);
		
		for(int i=0; i<shares.length; i++)
			assertEquals(shares[i], figure(printed, "V(" + kind + (i + 1) + ") = "), tolerance, printed);
		
		assertEquals(expectedEntropy, figure(printed, "Topological " + entropy + " equals "), Math.max(tolerance, 1e-5), printed);
	}
	
	private static double figure(String printed, String prefix)
	{
		// \R splits on any line break, and the first line with the prefix wins.
		for(String line : printed.split("\\R"))
			if(line.startsWith(prefix))
				return Double.parseDouble(line.substring(prefix.length()));
		
		throw new AssertionError(prefix + "is not printed in:\n" + printed);
	}
}
