/*
 * Runs the Spring Batch job from job.xml against a generated or absent games file and checks its
 * final status and logged output. Each run sets the games.file system property, captures
 * root-logger output in a shared writer, then closes the context.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class GameJobTest {

	private StringWriter log = new StringWriter();

	private BatchStatus run(String fname) throws Exception {
		// Set before the context is created so the value is already in place when it starts.
		System.setProperty("games.file", fname);
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getRootLogger().addAppender(appender);
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"job.xml");
		try {
			return context.getBean(JobLauncher.class)
					.run(context.getBean(Job.class), new JobParameters())
					.getStatus();
		} finally {
			// Done in finally so a failed run does not leave the appender attached for the next
			// test.
			context.close();
			Logger.getRootLogger().removeAppender(appender);
		}
	}

	@Test
	public void logsEachFullGameAndDropsATrailingGroup() throws Exception {
		// Each tail leaves an incomplete group after two full games, yet the expected log is
		// identical.
		for (String tail : new String[] { "3", "3\nC" }) {
			Files.write(Paths.get("target/games.txt"),
					("1\nA\nB\n2\nB\nC\n" + tail).getBytes());
			// Clears output from the previous iteration.
			log.getBuffer().setLength(0);
			assertEquals(BatchStatus.COMPLETED, run("target/games.txt"));
			assertEquals(String.format(
					"INFO - Game: Game [gameDate=1, team1Name=A, team2Name=B]%n"
							+ "INFO - Game: Game [gameDate=2, team1Name=B, team2Name=C]%n"),
					log.toString());
		}
	}

	@Test
	public void missingFileFailsTheJob() throws Exception {
		assertEquals(BatchStatus.FAILED, run("target/no-such-games.txt"));
	}

}
