// Stand-in for a class of media3's text that the code names text.Extractor: only the members the code calls.
package text;

public class Extractor {
}
