package ads;

/**
 * One event in an ad's life, handed to an AdListener.
 */
public class AdEvent {}
