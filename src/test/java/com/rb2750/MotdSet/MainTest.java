/*
 * Tests the plugin end to end: run pipes a script into Server.main as standard input, with a
 * temporary folder as the plugins folder, and returns all printed output. Each run builds a new
 * server and plugin instance, while the folder stays the same within one test method.
 */
package com.rb2750.MotdSet;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] {folder.getRoot().getPath()});
		return out.toString("UTF-8");
	}

	@Test
	public void joinAndPing() throws Exception {
		run("join Al 127.0.0.1\njoin Cy 2001:db8::1\njoin Di 2001:db8::2\n");
		assertEquals("§bHey there, Al\n§aOps online: 0, §aPlayers online: 0\n"
				+ "§bHey there, Player\n§aOps online: 0, §aPlayers online: 0\n"
				+ "§bHey there, Cy\n§aOps online: 0, §aPlayers online: 0\n",
				run("ping 127.0.0.1\nping 127.0.0.2\nping 2001:db8::1\n"));
	}

	@Test
	public void motdCommand() throws Exception {
		// Al is op and Bo is not; with both online the placeholders expand to Al, 1 op and 2
		// players, and the ping from Bo's address shows Bo's name instead.
		assertEquals("[Bo] §cYou don't have permission!\n[Al] §cUsage: /motd set [Motd]\n"
				+ "[Al] §cUsage: /motd set [Motd]\n[Al] §aSet the motd to: §eHi Al 1/2\n"
				+ "[Al] §6Motd:\n[Al] §eHi Al 1/2\n§eHi Bo 1/2\n",
				run("join Al 127.0.0.1 op\njoin Bo 127.0.0.2\nBo motd set x\nAl motd set\nAl motd reset\n"
						+ "Al motd set &eHi {player} {OnlineOps}/{OnlinePlayers}\nAl motd\nping 127.0.0.2\n"));
	}
}
