/*
 * Mutable letter slot with an id. The no-arg constructor draws a fresh random UUID, while clone()
 * copies the fields as they are, so a clone keeps its source's uuid.
 */
package app.data.model;

import java.util.UUID;

public class Session implements Cloneable {

    public String uuid = UUID.randomUUID().toString();

    public int position;

    public char letter;

    public boolean enabled;


    public Session() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Session(String uuid, int position, char letter, boolean enabled) {
        this.uuid = uuid;
        this.position = position;
        this.letter = letter;
        this.enabled = enabled;
    }

}
