package com.fenrirex.tanma.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sensitive-word filter: words are kept in a character tree; filter replaces every character of
 * each matched word with the given character, preferring the longest word at each position.
 * DEFAULT holds the word list shipped as the classpath resource sensi_words.txt (one word a line).
 */
public class SensitiveFilter {

    /**
     * Built when the class loads. A missing resource leaves it empty, and filter then returns its
     * input unchanged.
     */
    public static final SensitiveFilter DEFAULT = loadDefault();

    private final Node root = new Node();

    private static final class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    public SensitiveFilter() {
    }

    private static SensitiveFilter loadDefault() {
        SensitiveFilter filter = new SensitiveFilter();
        InputStream in = SensitiveFilter.class.getClassLoader().getResourceAsStream("sensi_words.txt");
        if (in == null) {
            return filter;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                filter.put(line);
            }
        } catch (Exception e) {
            // A read error keeps the words already added.
            e.printStackTrace();
        }
        return filter;
    }

    /**
     * Adds a word; blank words are ignored. Returns true when the word was added.
     */
    public boolean put(String word) {
        if (word == null) {
            return false;
        }
        // Lines are trimmed, so surrounding spaces never become part of a word. A repeated word
        // just marks its end again.
        word = word.trim();
        if (word.isEmpty()) {
            return false;
        }
        Node node = root;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            Node child = node.next.get(c);
            if (child == null) {
                child = new Node();
                node.next.put(c, child);
            }
            node = child;
        }
        node.end = true;
        return true;
    }

    /**
     * Returns the sentence with each matched word masked by replace, one replace per character.
     * The sentence is returned unchanged when nothing matches.
     */
    public String filter(String sentence, char replace) {
        if (sentence == null || sentence.isEmpty() || root.next.isEmpty()) {
            return sentence;
        }
        // The builder is created on the first match only, so a sentence without matches comes back
        // as the same String.
        StringBuilder out = null;
        int i = 0;
        while (i < sentence.length()) {
            int matchEnd = -1;
            Node node = root;
            // The loop walks past shorter words so the longest one wins: with "ab" and "abc",
            // "xabcd" becomes "x***d".
            for (int j = i; j < sentence.length(); j++) {
                node = node.next.get(sentence.charAt(j));
                if (node == null) {
                    break;
                }
                if (node.end) {
                    matchEnd = j + 1;
                }
            }
            if (matchEnd > 0) {
                if (out == null) {
                    out = new StringBuilder(sentence);
                }
                for (int k = i; k < matchEnd; k++) {
                    out.setCharAt(k, replace);
                }
                // Scanning resumes after the match, so a word that starts inside the masked part
                // is not matched on its own.
                i = matchEnd;
            } else {
                i++;
            }
        }
        return out == null ? sentence : out.toString();
    }
}
