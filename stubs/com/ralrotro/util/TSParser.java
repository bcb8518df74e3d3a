/*
 * Stand-in for the graph library's parser of saved graph files: "name: value" lines and
 * blocks in braces. Tokens are separated by white space and colons; braces are tokens of
 * their own.
 */
package com.ralrotro.util;

import java.io.IOException;
import java.io.Reader;

public class TSParser {
    private final String text;
    private int position;
    private int tokenStart;

    public TSParser(Reader reader) throws IOException {
        StringBuilder buffer = new StringBuilder();
        char[] chunk = new char[4096];
        for (int n; (n = reader.read(chunk)) != -1; ) {
            buffer.append(chunk, 0, n);
        }
        text = buffer.toString();
    }

    private String nextToken() throws IOException {
        while (position < text.length()
                && (Character.isWhitespace(text.charAt(position)) || text.charAt(position) == ':')) {
            position++;
        }
        tokenStart = position;
        if (position >= text.length()) {
            throw new IOException("Unexpected end of input");
        }
        char c = text.charAt(position++);
        if (c != '{' && c != '}') {
            while (position < text.length() && "{}:".indexOf(text.charAt(position)) < 0
                    && !Character.isWhitespace(text.charAt(position))) {
                position++;
            }
        }
        return text.substring(tokenStart, position);
    }

    private void expect(String expected) throws IOException {
        String token = nextToken();
        if (!token.equals(expected)) {
            throw new IOException("Expected '" + expected + "' but found '" + token + "'");
        }
    }

    /**
     * Consumes the label of a "label: value" line.
     */
    public void parseInputString(String name) throws IOException {
        expect(name);
    }

    public String getString() throws IOException {
        return nextToken();
    }

    public int getInt() throws IOException {
        String token = nextToken();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IOException("Not an integer: " + token);
        }
    }

    /**
     * Returns the rest of the line after the label's colon.
     */
    public String getText() throws IOException {
        skipBlanks();
        if (position < text.length() && text.charAt(position) == ':') {
            position++;
        }
        return getLine();
    }

    /**
     * Returns the rest of the line, without the blanks it starts with.
     */
    public String getLine() throws IOException {
        skipBlanks();
        tokenStart = position;
        int end = text.indexOf('\n', position);
        end = end < 0 ? text.length() : end;
        position = end;
        String line = text.substring(tokenStart, end);
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    /**
     * Consumes the next character that is not a blank.
     */
    public void parseAwayChar() throws IOException {
        skipBlanks();
        if (position >= text.length()) {
            throw new IOException("Unexpected end of input");
        }
        position++;
    }

    /**
     * Skips a block in braces, with the blocks nested in it.
     */
    public void parseAwayBlock() throws IOException {
        expect("{");
        for (int depth = 1; depth > 0; ) {
            String token = nextToken();
            depth += token.equals("{") ? 1 : token.equals("}") ? -1 : 0;
        }
    }

    public void parseOpenBracket() throws IOException {
        expect("{");
    }

    public void parseCloseBracket() throws IOException {
        expect("}");
    }

    /**
     * Un-reads the last token.
     */
    public void pushBack() {
        position = tokenStart;
    }

    private void skipBlanks() {
        while (position < text.length() && (text.charAt(position) == ' ' || text.charAt(position) == '\t')) {
            position++;
        }
    }
}
