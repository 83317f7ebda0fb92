// Stand-in for the Kotlin function (Q5.k_2) a Kotlin lambda keeps for its job: the fetcher that SheetAwaitJob hands the latest value to.
package app.stream;

public interface ValueStream extends Q5.k_2 {
}
