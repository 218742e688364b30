// Stands in for widgets.Column, another name of the obfuscated VerticalGroup e3.y_2.
package widgets;

public class Column extends e3.y_2 {
    public Column setAlign(int align) { align(align); return this; }
    public Column setSpacing(float spacing) { space(spacing); return this; }
}
