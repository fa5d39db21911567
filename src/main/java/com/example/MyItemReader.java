/*
 * Supplies Game items to a Spring Batch step from a text file. open creates the reader shared by
 * read and close, so it must run first; each read consumes three lines and returns null when no
 * full group remains.
 */
package com.example;

import com.example.domain.Game;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.springframework.batch.item.ExecutionContext;
import org.springframework.batch.item.ItemReader;
import org.springframework.batch.item.ItemStream;
import org.springframework.batch.item.ItemStreamException;
import org.springframework.batch.item.NonTransientResourceException;
import org.springframework.batch.item.ParseException;
import org.springframework.batch.item.UnexpectedInputException;

public class MyItemReader implements ItemReader<Game>, ItemStream {

	private BufferedReader br;

	public void open(ExecutionContext executionContext)
			throws ItemStreamException {

		// The path comes from the games.file system property, falling back to games.txt relative
		// to the working directory.
		String fname = System.getProperty("games.file", "games.txt");
		try {
			br = new BufferedReader(new FileReader(fname));
		} catch (FileNotFoundException e) {
			throw new ItemStreamException(e);
		}

	}

	/**
	 * Nothing is stored in the execution context, so no read position is kept between executions.
	 */
	public void update(ExecutionContext executionContext)
			throws ItemStreamException {

	}

	public void close() throws ItemStreamException {
		try {
			br.close();
		} catch (IOException e) {
			throw new ItemStreamException(e);
		}

	}

	@Override
	public Game read() throws Exception, UnexpectedInputException,
			ParseException, NonTransientResourceException {
		
		// Each game spans three lines: date, first team, second team.
		String gameDate = br.readLine();
		String team1Name = br.readLine();
		String team2Name = br.readLine();
		
		Game g = null;
		
		// A trailing group of one or two lines is dropped, and the null result tells Spring Batch
		// that input is finished.
		if(gameDate !=null && team1Name!=null && team2Name!=null){
			g = new Game();
			g.setGameDate(gameDate);
			g.setTeam1Name(team1Name);
			g.setTeam2Name(team2Name);
		}
		
		return g;
	}

}
