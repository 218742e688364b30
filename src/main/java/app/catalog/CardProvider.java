package app.catalog;

/**
 * getCard returns a Card for an id and type. size is the provider's reported count.
 */
public interface CardProvider {
    Card getCard(int id, int type);
    int size();

    // The name the screens call.
    default Card create(int id, int level) { return getCard(id, level); }
}
