// Stands in for e3.ScrollPane, another name of the obfuscated ScrollPane e3.l_2.
package e3;

public class ScrollPane extends l_2 {
    public ScrollPane(c3.b_2 actor) { super(actor); }
}
