/* Stand-in for the maker's native task-scheduler library (CMTaskScheduler), which drives the
 * operating system's task scheduler. No such scheduler host is reachable here, so this plain
 * stand-in lets the Java code load and call it, and answers that nothing was scheduled and no
 * scheduler dialog was opened. */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_lanronia_change_scheduler_CMTaskScheduler_scheduleJob(
        JNIEnv *env, jobject self, jstring taskName, jstring trigger, jstring script)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_lanronia_change_scheduler_CMTaskScheduler_openDialog(
        JNIEnv *env, jobject self, jstring filePath)
{
    return JNI_FALSE;
}
