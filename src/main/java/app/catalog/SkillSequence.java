/*
 * Keeps a race deck as a three-card hand and a queue-like pile. Cards are dealt in deck order, and
 * resolve cycles the played card to the back of the pile.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * The deck of one discipline during a race: its first three skills are in hand, the others wait
 * in the draw pile. A played card goes under the pile and the top card takes its place in hand.
 */
public class SkillSequence {
    private static final int HAND_SIZE = 3;
    private final List<Card> hand = new ArrayList<>(HAND_SIZE);
    private final List<Card> pile = new ArrayList<>();

    /** Each skill id of the deck becomes a card at its level in skillLevels. */
    public SkillSequence(CardProvider provider, int[] skillLevels, int[] deck) {
        // skillLevels is indexed by skill id, so it must cover every id in the deck; a deck
        // shorter than three leaves the hand short.
        for (int id : deck) {
            Card card = provider.getCard(id, skillLevels[id]);
            if (hand.size() < HAND_SIZE) {
                hand.add(card);
            } else {
                pile.add(card);
            }
        }
    }

    /** The cards in hand, in the order of their slots. */
    public List<Card> getEntries() {
        return hand;
    }

    /**
     * Replaces the played card in its slot and returns the new card. With an empty pile the played
     * card comes back. The lane index is not used: the card's own slot is taken.
     */
    public Card resolve(Card entry, int laneIndex) {
        // Adding before removing makes an empty pile give back the played card. With hand [A, B,
        // C] and pile [D, E], playing B makes the pile [D, E, B], D leaves it, and the hand
        // becomes [A, D, C].
        pile.add(entry);
        Card next = pile.remove(0);
        // entry must be in hand, or indexOf returns -1 and set throws; with duplicates, the first
        // equal card is replaced.
        hand.set(hand.indexOf(entry), next);
        return next;
    }
}
