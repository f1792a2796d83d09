/*
 * Describes a source that loads results as a task and accepts a row mapper.
 */
package sources;

import app.callbacks.RowMapper;

import results.Result;

import tasks.Task;

public interface ValueSource {
    Task<Result> load(boolean clear);

    void register(RowMapper mapper);
}
