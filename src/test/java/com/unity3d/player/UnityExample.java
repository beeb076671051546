/*
 * Drives MainAct the way Unity would: builds it under Robolectric, reads each non-blank line of
 * the calls file, and uses reflection to invoke every public MainAct method whose name and
 * argument count match, printing the line and the returned value.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: launches MainAct as Android does, then plays Unity's part from a file of calls, one
 * a line, "Method|arg|arg". Run with: mvn test -Dtest=UnityExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() throws Exception {
		// This sends the stubs' log lines to standard output, so what reached Unity and the SDK
		// shows between the >> and << lines.
		ShadowLog.stream = System.out;
		MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			if (line.isBlank()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so "Method|" passes one empty string
			// rather than none.
			String[] parts = line.split("\\|", -1);
			String[] args = Arrays.copyOfRange(parts, 1, parts.length);
			// A line that matches nothing is skipped silently; if several overloads match, each
			// one is called.
			for (Method method : MainAct.class.getMethods()) {
				if (method.getName().equals(parts[0]) && method.getParameterCount() == args.length) {
					Object[] values = new Object[args.length];
					for (int i = 0; i < args.length; i++) {
						// int parameters are parsed, and a non-number throws
						// NumberFormatException; every other parameter gets the raw string.
						values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
					}
					System.out.println(">> " + line);
					// void methods print "<< null".
					System.out.println("<< " + method.invoke(act, values));
				}
			}
		}
	}
}
