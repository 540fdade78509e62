/*
 * Serializable pair of a flag and a label; it has no behavior beyond holding the two fields.
 */
package app.data.model;

import java.io.Serializable;

public class TaggedValue implements Serializable {

    public boolean active;

    public String label;

    public TaggedValue(boolean active, String label) {
        this.active = active;
        this.label = label;
    }

}
