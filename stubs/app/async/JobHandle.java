// Stand-in for kotlinx-coroutines' Job (kotlinx.coroutines.Job) as the code keeps it: the handle of a launched job.
package app.async;

public interface JobHandle {
}
