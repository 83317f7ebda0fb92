/*
 * Parses a WebVTT stream into a caption track with a line-driven state machine: header, an
 * optional cue identifier, a timecode, then text lines until a blank line or the end of input.
 * Each finished cue takes its timing from parseTimestamp and its text as lines with the supported
 * formatting tags removed. Badly formatted timecodes, unparsable numbers and unexpected lines all
 * end parsing with an exception.
 */
package app.subtitle;

import app.fetch.StringHelpers;

import java.nio.charset.StandardCharsets;

import captions.CaptionTrack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class WebVttParser {
    public static final String[] BYTE_ORDER_MARKS = {"\uFEFF"};

    // Accepted timecode lines:
    //     "hh:mm:ss.mss --> hh:mm:ss.mss" (standard)
    //     "mm:ss.mss --> mm:ss.mss"       (short)
    public static CaptionTrack parse(InputStream inputStream) throws Exception {
        CaptionTrack subtitle = new CaptionTrack();
        subtitle.cues = new ArrayList<SubtitleCue>();
        // Input is decoded as UTF-8 regardless of any declared encoding.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String textLine;
        // 1 -> in header, 2 -> after header, 3 -> between cues, 4 -> cue timecode, 5 -> first cue text line, 6 -> further cue text
        int parseStage = 1;
        SubtitleCue cue = null;
        StringBuilder cueText = new StringBuilder();
        while (true) {
            textLine = reader.readLine();
            if (textLine == null) {
                // The end of input closes a pending cue the same way a blank line does.
                if (parseStage != 5 && parseStage != 6) break;
                textLine = "";
            }
            textLine = textLine.trim();
            // trim does not remove the byte order mark, so it is stripped here, and only while the
            // header is still expected.
            if (parseStage == 1 && textLine.startsWith(BYTE_ORDER_MARKS[0])) {
                textLine = textLine.substring(1);
            }

            // Any other line in the header stage, including a blank one, falls through to the
            // final branch and throws.
            if (parseStage == 1 && textLine.equals("WEBVTT")) {
                parseStage = 2;
                continue;
            } else if (parseStage == 2 || parseStage == 3) {
                if (textLine.isEmpty()) continue;

                cue = new SubtitleCue();
                cue.lines = new ArrayList<String>();
                // A cue may start with the timecode or with an identifier line
                if (textLine.length() >= 16 && (textLine.substring(13, 16).equals("-->") || textLine.substring(10, 13).equals("-->"))) {
                    parseStage = 4;
                } else {
                    // Identifier line, the timecode follows on the next line
                    parseStage = 4;
                    continue;
                }
            }

            if (parseStage == 4) {
                // A standard line is 12 + 5 + 12 = 29 characters and a short one 9 + 5 + 9 = 23.
                // Longer lines carrying cue settings still pass because only the prefix is read.
                if (textLine.length() >= 29 && textLine.substring(13, 16).equals("-->")) {
                    // Standard Format
                    cue.startTime = parseTimestamp(textLine.substring(0, 12));
                    cue.endTime = parseTimestamp(textLine.substring(17, 29));
                } else if (textLine.length() >= 23 && textLine.substring(10, 13).equals("-->")) {
                    // Short Format
                    cue.startTime = parseTimestamp(textLine.substring(0, 9));
                    cue.endTime = parseTimestamp(textLine.substring(14, 23));
                } else {
                    throw new Exception("Timecode textLine is badly formatted: " + textLine);
                }

                parseStage = 5;
                continue;
            } else {
                if (textLine.isEmpty() && (parseStage == 5 || parseStage == 6)) {
                    String unstyledText = cueText.toString();
                    // Strip formatting tags and split into lines
                    StringBuilder unstyledLine = new StringBuilder();
                    ArrayList<String> lines = new ArrayList<String>();
                    int tagStart = -1; // Start of an open voice or class tag in unstyledLine, or -1
                    for (int i = 0; i < unstyledText.length(); i++) {
                        char c = unstyledText.charAt(i);
                        if (c != '\n') {
                            unstyledLine.append(c);
                        }

                        // Only the last three characters built so far are examined, so each tag is
                        // recognized the moment its third character arrives.
                        String openingTag = unstyledLine.substring(Math.max(0, unstyledLine.length() - 3), unstyledLine.length());
                        if (openingTag.equals("<b>") || openingTag.equals("<u>") || openingTag.equals("<i>") ||
                            openingTag.equals("<v ") || openingTag.equals("<c.") || openingTag.equals("<c ")) {
                            unstyledLine = new StringBuilder(unstyledLine.substring(0, unstyledLine.length() - 3));
                            // Voice and class tags carry names after their first three characters,
                            // so their position is remembered for the closing '>' to cut back to.
                            if (openingTag.charAt(2) != '>') tagStart = unstyledLine.length();
                        } else if (c == '>' && tagStart >= 0) {
                            // Drops the voice name or class names up to the end of the tag
                            unstyledLine.setLength(tagStart);
                            tagStart = -1;
                        } else if (c == '>') {
                            int pos = 1; // The '>' itself
                            // An ending such as "/b>" means the whole four-character closing tag
                            // is removed; for "<v Bob>Hi</v>" the result is "Hi".
                            if (openingTag.charAt(0) == '/') pos += 3; // Whole closing tag such as "</b>"
                            unstyledLine = new StringBuilder(unstyledLine.substring(0, unstyledLine.length() - pos));
                        } else if (c != '\n' && i < unstyledText.length() - 1) {
                            // Ordinary characters in the middle of the text need no further work.
                            continue;
                        }

                        if (c != '\n' && unstyledLine.length() == 0) continue;
                        // A newline or the final character closes the current line; for the text
                        // "Hello\n<i>World</i>" the lines become "Hello" and "World".
                        if (c == '\n' || i == unstyledText.length() - 1) {
                            lines.add(unstyledLine.toString());
                            unstyledLine = new StringBuilder();
                            tagStart = -1;
                        }
                    }

                    cue.lines = lines;
                    subtitle.cues.add(cue);
                    cueText = new StringBuilder();
                    cue = null;
                    // Stage 3 lets the next non-blank line start a new cue. At end of input it
                    // also lets the following null from readLine end the loop.
                    parseStage = 3;
                } else if (parseStage == 5 || parseStage == 6) {
                    if (cueText.length() > 0) {
                        // Cue text lines are joined with newlines, which the tag pass above splits
                        // on again.
                        cueText.append("\n");
                    }
                    cueText.append(textLine);
                    parseStage = 6;
                } else {
                    throw new Exception(StringHelpers.concat("Unexpected line: ", textLine));
                }
            }
        }

        return subtitle;
    }

    /**
     * The text is read as hh:mm:ss.mmm when it is exactly 12 characters and as mm:ss.mmm
     * otherwise. "01:02:03.456" gives 3600000 + 120000 + 3000 + 456 = 3723456 ms, and "02:03.456"
     * gives 123456.
     */
    public static long parseTimestamp(String timestampText) throws Exception {
        long timestamp;
        try {
            if (timestampText.length() == 12) {
                // Standard Format
                timestamp = 3600000L * Long.parseLong(timestampText.substring(0, 2));
                timestamp = timestamp + 60000L * Long.parseLong(timestampText.substring(3, 5));
                timestamp = timestamp + 1000L * Long.parseLong(timestampText.substring(6, 8));
                timestamp = timestamp + Long.parseLong(timestampText.substring(9, 12));
            } else {
                // Short Format
                timestamp = 60000L * Long.parseLong(timestampText.substring(0, 2));
                timestamp = timestamp + 1000L * Long.parseLong(timestampText.substring(3, 5));
                timestamp = timestamp + Long.parseLong(timestampText.substring(6, 9));
            }
        } catch (NumberFormatException e) {
            // Non-numeric fields surface as a plain Exception carrying the offending text.
            throw new Exception(StringHelpers.concat("Unable to parse time code: ", timestampText));
        }

        return timestamp;
    }
}
