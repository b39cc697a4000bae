/*
 * Abstraction that runs a Job and returns that job's result.
 */
package runner;

public interface Runner {
  <T> T run(Job<T> job);

  interface Job<T> {
    T execute();
  }
}
