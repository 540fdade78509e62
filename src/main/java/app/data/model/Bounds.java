/*
 * Plain mutable rectangle edges; nothing enforces any order between opposite edges.
 */
package app.data.model;

public class Bounds {

    public int left;

    public int top;

    public int right;

    public int bottom;

}
