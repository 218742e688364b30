// Stands in for the background-work library's future type: a result that completes later.
package async;

import java.util.concurrent.Future;

public interface AsyncResult<T> extends Future<T> {}
