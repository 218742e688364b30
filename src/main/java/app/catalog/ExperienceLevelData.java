package app.catalog;

/**
 * The sprint arena's rating levels, on the same steps as the individual arena's.
 */
public class ExperienceLevelData extends TrainingLevelData {
}
