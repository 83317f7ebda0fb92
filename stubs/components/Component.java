// Stand-in for Cast's pending receiver-application request (CastSession's launch/join application call): completes the task it is given.
package components;

public interface Component {
    void onLaunchApplication(A3.m_2 task);
}
