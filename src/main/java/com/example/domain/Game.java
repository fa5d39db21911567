/*
 * Mutable holder for one game's date and two team names, set field by field and printed through
 * toString.
 */
package com.example.domain;

public class Game {

	private String gameDate;
	private String team1Name;
	private String team2Name;

	public void setGameDate(String gameDate) {
		this.gameDate = gameDate;
	}

	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}

	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}

	@Override
	public String toString() {
		// Null fields print as the word null.
		return "Game [gameDate=" + gameDate + ", team1Name=" + team1Name
				+ ", team2Name=" + team2Name + "]";
	}

}
