// Stand-in for a search box's query listener (the caption search's SearchView.OnQueryTextListener as the code implements it).
package widget;

public interface QueryTextListener {
    void onTextChange(String newText);

    void onQuerySubmit(String query);
}
