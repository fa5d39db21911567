/*
 * Logs every Game in each written chunk at info level through log4j, one line per item, using its
 * string form.
 */
package com.example;

import com.example.domain.Game;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.batch.item.ItemWriter;

public class MyItemWriter implements ItemWriter<Game> {

	private Logger log = Logger.getLogger(MyItemWriter.class);
	
	@Override
	public void write(List<? extends Game> items) throws Exception {
		
		for(Game g : items){
			log.info("Game: "+g);
		}

	}

}
