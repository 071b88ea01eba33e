package org.telbeza.Venation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class VenTagsTest {
	private final File config = new File("plugins/venTags/config.yml");

	@Before
	public void setUp() {
		// Without this, the config that enable edits would carry into later tests and change their
		// message prefix.
		config.delete();
		Logger.getLogger("").getHandlers()[0].setFilter(record -> {
			System.out.println(record.getLoggerName() + ": " + record.getMessage());
			return true;
		});
	}

	private String run(String players, String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(players.split(" "));
		// Drops each § together with the code character after it, so colour codes from ChatColor
		// or translated & codes never reach the expected text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private void check(String players, String input, String expected) throws Exception {
		// Removes lines ending in "Sorrel" or "V.1.0)", which are the enable banner and log line,
		// and every "[venTags] " prefix.
		assertEquals(expected, run(players, input).replaceAll(".*(Sorrel|V.1.0\\))\n|\\[venTags\\] ", ""));
	}

	@Test
	public void enable() throws Exception {
		assertTrue(run("a", "").startsWith("venTags: venTags has been enabled (V.1.0)\nto a: venTags Plugin v.1.0 -+-  Coded and Developed by Sorrel\n"));
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("&8[&bvenTags&8]", "&cEdited").getBytes());
		check("a", "a /tag", "to a: Edited Incomplete Command! /tag set <tag>\n");
	}

	@Test
	public void disable() throws Exception {
		assertTrue(run("a", "").endsWith("\nMinecraft: venTags has been disabled (V.1.0)\n"));
	}

	@Test
	public void usage() throws Exception {
		check("a=tag.* b", "a /tag\nb /tag\nb /tag allow x",
				"to a: Incomplete Command! /tag set,allow,deny <tag> <user>\nto b: Incomplete Command! /tag set <tag>\nto b: Incomplete Command! /tag allow <tag> <user>\n");
	}

	@Test
	public void setOwnTag() throws Exception {
		check("b=tag.set.x", "b /tag set x", "console: pex user b group set x\nto b: You were added to x!\n");
	}

	@Test
	public void setAnotherPlayersTag() throws Exception {
		// Only a and b are created, so c is reported as not online.
		check("a=tag.* b", "a /tag set x b\na /tag set x c",
				"console: pex user b group set x\nto a: b was added to x!\nto a: Player c is not online!\n");
	}

	@Test
	public void allow() throws Exception {
		check("a=tag.allow.x b", "a /tag allow x b\nb /tag set x",
				"to a: b was granted access to x\nto a: '/tag deny <rank> <player> to remove this player!\n"
				+ "console: pex user b group set x\nto b: You were added to x!\n");
	}

	@Test
	public void deny() throws Exception {
		check("a=tag.allow.x b=tag.set.x", "a /tag deny x b\nb /tag set x",
				"to a: b was removed access to x\nto a: /tag allow <rank> <player> to add this player!\n"
				+ "to b: You do not have permission for x tag!\n");
	}
}
