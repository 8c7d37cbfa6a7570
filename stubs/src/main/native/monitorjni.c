/*
 * Stand-in for the native library monitorjni, through which the monitoring code
 * (com.sun.web.admin.monitoring) reads the statistics of the running web server instances. Each
 * native method hands its call to the static method of the same name in
 * com.sun.webserver.stats.StatsFiles, which reads the figures from plain files in the instance's
 * temp-path and fills the caller's arrays in place; what it returns is returned, and what it
 * throws stays pending, so the caller gets it. The one instance method,
 * SessionReplicationStatsMBean.jniPopulateSessionReplicationStats, gets the store figures back
 * from populateSessionReplicationStats and calls the MBean's populateInstanceStats with them.
 */
#include <jni.h>

#define LIB "com/sun/webserver/stats/StatsFiles"

static jclass lib(JNIEnv *env, jmethodID *m, const char *name, const char *sig)
{
    jclass c = (*env)->FindClass(env, LIB);
    *m = c ? (*env)->GetStaticMethodID(env, c, name, sig) : NULL;
    return *m ? c : NULL;
}

#define CALL(Type, fail, name, sig, ...) \
    jmethodID m; \
    jclass c = lib(env, &m, name, sig); \
    return c ? (*env)->CallStatic##Type##Method(env, c, m, __VA_ARGS__) : fail

#define CALL_VOID(name, sig, ...) \
    jmethodID m; \
    jclass c = lib(env, &m, name, sig); \
    if (c) (*env)->CallStaticVoidMethod(env, c, m, __VA_ARGS__)

#define S "Ljava/lang/String;"
#define SA "[Ljava/lang/String;"
#define FN(cls, name) Java_com_sun_web_admin_monitoring_##cls##_##name

/* InstanceInfo */

JNIEXPORT jboolean JNICALL FN(InstanceInfo, jniConnectInstance)(JNIEnv *env, jclass k,
    jstring inst, jstring tempPath)
{ CALL(Boolean, JNI_FALSE, "jniConnectInstance", "(" S S ")Z", inst, tempPath); }

JNIEXPORT jboolean JNICALL FN(InstanceInfo, jniCheckInstanceChanges)(JNIEnv *env, jclass k,
    jstring inst, jbooleanArray status)
{ CALL(Boolean, JNI_FALSE, "jniCheckInstanceChanges", "(" S "[Z)Z", inst, status); }

JNIEXPORT void JNICALL FN(InstanceInfo, jniFreeConnection)(JNIEnv *env, jclass k, jstring inst)
{ CALL_VOID("jniFreeConnection", "(" S ")V", inst); }

/* StatsPoller */

JNIEXPORT jintArray JNICALL FN(StatsPoller, getProcessIDs)(JNIEnv *env, jclass k, jstring inst)
{ CALL(Object, NULL, "getProcessIDs", "(" S ")[I", inst); }

#define LIST(name) \
JNIEXPORT jobjectArray JNICALL FN(StatsPoller, name)(JNIEnv *env, jclass k, jstring inst) \
{ CALL(Object, NULL, #name, "(" S ")" SA, inst); }

LIST(getThreadPoolList)
LIST(getConnQueueIDs)
LIST(getListenSocketIDs)
LIST(getVSNames)
LIST(getProfileNames)
LIST(getWebAppList)
LIST(getCPUList)
LIST(jniGetSessReplInstanceIds)

JNIEXPORT jobjectArray JNICALL FN(StatsPoller, getJdbcPoolList)(JNIEnv *env, jclass k,
    jstring inst, jint pid)
{ CALL(Object, NULL, "getJdbcPoolList", "(" S "I)" SA, inst, pid); }

/* The MBeans */

JNIEXPORT jboolean JNICALL FN(InstanceStatsMBean, jniPopulateInstanceStats)(JNIEnv *env,
    jclass k, jstring inst, jlongArray requests, jlongArray headers, jdoubleArray doubles)
{ CALL(Boolean, JNI_FALSE, "jniPopulateInstanceStats", "(" S "[J[J[D)Z", inst, requests,
    headers, doubles); }

JNIEXPORT jboolean JNICALL FN(ProcessStatsMBean, jniPopulateProcessStats)(JNIEnv *env, jclass k,
    jstring inst, jint pid, jdoubleArray values, jintArray dns, jlongArray fileCache,
    jlongArray keepAlive, jobjectArray threadPools, jobjectArray connQueues)
{ CALL(Boolean, JNI_FALSE, "jniPopulateProcessStats", "(" S "I[D[I[J[J[[I[[D)Z", inst, pid,
    values, dns, fileCache, keepAlive, threadPools, connQueues); }

JNIEXPORT jboolean JNICALL FN(ListenSocketStatsMBean, populateListenSocketStats)(JNIEnv *env,
    jclass k, jstring inst, jint pid, jstring id, jobjectArray values)
{ CALL(Boolean, JNI_FALSE, "populateListenSocketStats", "(" S "I" S SA ")Z", inst, pid, id,
    values); }

JNIEXPORT jboolean JNICALL FN(JDBCResourceStatsMBean, populateJDBCResourceStats)(JNIEnv *env,
    jclass k, jstring inst, jint pid, jstring pool, jdoubleArray values)
{ CALL(Boolean, JNI_FALSE, "populateJDBCResourceStats", "(" S "I" S "[D)Z", inst, pid, pool,
    values); }

JNIEXPORT jboolean JNICALL FN(JvmManagementStatsMBean, populateJvmMgmtStats)(JNIEnv *env,
    jclass k, jstring inst, jint pid, jlongArray values, jobjectArray text)
{ CALL(Boolean, JNI_FALSE, "populateJvmMgmtStats", "(" S "I[J" SA ")Z", inst, pid, values,
    text); }

JNIEXPORT jboolean JNICALL FN(CPUInfoStatsMBean, populateCPUInfoStats)(JNIEnv *env, jclass k,
    jstring inst, jstring cpu, jdoubleArray values)
{ CALL(Boolean, JNI_FALSE, "populateCPUInfoStats", "(" S S "[D)Z", inst, cpu, values); }

JNIEXPORT jboolean JNICALL FN(VSStatsMBean, jniPopulateVSStats)(JNIEnv *env, jclass k,
    jstring inst, jstring vs, jobjectArray values, jlongArray requests, jobjectArray profiles)
{ CALL(Boolean, JNI_FALSE, "jniPopulateVSStats", "(" S S SA "[J[[J)Z", inst, vs, values,
    requests, profiles); }

JNIEXPORT jboolean JNICALL FN(WebAppStatsMBean, jniPopulateWebAppStats)(JNIEnv *env, jclass k,
    jstring inst, jstring app, jintArray values, jlongArray cache)
{ CALL(Boolean, JNI_FALSE, "jniPopulateWebAppStats", "(" S S "[I[J)Z", inst, app, values,
    cache); }

JNIEXPORT jobjectArray JNICALL FN(WebAppStatsMBean, populateServletJspStats)(JNIEnv *env,
    jclass k, jstring inst, jstring app)
{ CALL(Object, NULL, "populateServletJspStats", "(" S S ")[[Ljava/lang/String;", inst, app); }

JNIEXPORT jstring JNICALL FN(StatsXmlMBean, jniGetStatsXml)(JNIEnv *env, jclass k, jstring inst,
    jstring query)
{ CALL(Object, NULL, "jniGetStatsXml", "(" S S ")" S, inst, query); }

JNIEXPORT jstring JNICALL FN(PerfDumpMBean, jniGetPerfDump)(JNIEnv *env, jclass k, jstring inst,
    jstring query)
{ CALL(Object, NULL, "jniGetPerfDump", "(" S S ")" S, inst, query); }

JNIEXPORT jboolean JNICALL FN(SessionReplicationStatsMBean, jniPopulateSessionReplicationStats)(
    JNIEnv *env, jobject self, jstring inst, jintArray values, jobjectArray text)
{
    jmethodID m, back;
    jclass c = lib(env, &m, "populateSessionReplicationStats",
        "(" S "[I" SA ")[Ljava/lang/Object;");
    jobjectArray stores = c ? (*env)->CallStaticObjectMethod(env, c, m, inst, values, text) : NULL;
    if (stores == NULL) {
        return JNI_FALSE;
    }
    back = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "populateInstanceStats",
        "(" SA "[I" SA "[I)V");
    if (back == NULL) {
        return JNI_FALSE;
    }
    (*env)->CallVoidMethod(env, self, back, (*env)->GetObjectArrayElement(env, stores, 0),
        (*env)->GetObjectArrayElement(env, stores, 1),
        (*env)->GetObjectArrayElement(env, stores, 2),
        (*env)->GetObjectArrayElement(env, stores, 3));
    return (*env)->ExceptionCheck(env) ? JNI_FALSE : JNI_TRUE;
}
