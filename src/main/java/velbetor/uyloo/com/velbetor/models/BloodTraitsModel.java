/*
 * Stores an id, a type and two trait texts, fixed at construction.
 */
package velbetor.uyloo.com.velbetor.models;

public class BloodTraitsModel {
    private int id;
    /**
     * The capitalised fields differ in case from the parameters, so the constructor assigns them
     * without this.
     */
    private String type, BestTraits, WorstTraits;

    public BloodTraitsModel(int id, String type, String bestTraits, String worstTraits) {
        this.id = id;
        this.type = type;
        BestTraits = bestTraits;
        WorstTraits = worstTraits;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBestTraits() {
        return BestTraits;
    }

    public String getWorstTraits() {
        return WorstTraits;
    }
}
