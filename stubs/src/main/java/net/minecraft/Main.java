// Stand-in for Minecraft's dedicated server: one level, driven by commands on standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unlike the game's server, which loads several dimensions from disk, this holds one empty
        // level in memory and lists entities after accepted commands.
        class_3218 level = new class_3218();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +", 6);
            try {
                class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]));
                if (words[0].matches("break|reload") && level.method_8321(pos) == null) {
                    System.out.println("no block entity there");
                    continue;
                }
                switch (words[0]) {
                    case "place" -> level.place(pos, words[4], words.length > 5 ? new class_2561(words[5]) : null);
                    case "break" -> level.breakBlock(pos);
                    case "reload" -> System.out.println("saved " + level.reload(pos));
                    default -> throw new IllegalArgumentException("unknown command: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("bad command: " + e.getMessage());
                continue;
            }
            level.entities.values().forEach(System.out::println);
        }
    }
}
