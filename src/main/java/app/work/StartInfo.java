package app.work;

/**
 * What a WorkStarter is given about the work it starts.
 */
public class StartInfo {}
