package app.data.model;

import java.util.UUID;

/**
 * Cloning copies every field, so a clone keeps its source's uuid; only the no-arg constructor
 * generates a new one.
 */
public class Session implements Cloneable {

    public String uuid = UUID.randomUUID().toString();

    public int score;

    public char grade;

    public boolean enabled;


    public Session() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Session(String uuid, int score, char grade, boolean enabled) {
        this.uuid = uuid;
        this.score = score;
        this.grade = grade;
        this.enabled = enabled;
    }

}
