// Stand-in for the Maxwin XListView's listener (obfuscated name c): a() is called to refresh the
// list (pull down), b() to load more (footer).
package me.maxwin.view;

public interface c {

	void a();

	void b();
}
