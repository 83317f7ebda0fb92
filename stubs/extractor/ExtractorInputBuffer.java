// Stand-in for a class of media3's extractor that the code names extractor.ExtractorInputBuffer: only the members the code calls.
package extractor;

public class ExtractorInputBuffer {
}
