/*
 * The config library: the native methods of com.sun.web.admin.configlib.MagnusConf and AclFile.
 * Each hands its call to the static method of the same name in
 * com.sun.web.admin.configlib.ConfigLibrary, which does the work; what that method returns is
 * returned, and what it throws stays pending, so the caller gets it.
 */
#include <jni.h>

#define LIB "com/sun/web/admin/configlib/ConfigLibrary"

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
#define FN(cls, name) Java_com_sun_web_admin_configlib_##cls##_##name

/* MagnusConf */

JNIEXPORT jlong JNICALL FN(MagnusConf, jniLoadMagnusConf)(JNIEnv *env, jclass k, jstring path)
{ CALL(Long, -1, "loadMagnusConf", "(" S ")J", path); }

JNIEXPORT jboolean JNICALL FN(MagnusConf, jniSaveMagnusConf)(JNIEnv *env, jobject o, jlong p)
{ CALL(Boolean, JNI_FALSE, "saveMagnusConf", "(J)Z", p); }

JNIEXPORT void JNICALL FN(MagnusConf, jniReleaseMagnusConf)(JNIEnv *env, jobject o, jlong p)
{ CALL_VOID("releaseMagnusConf", "(J)V", p); }

JNIEXPORT void JNICALL FN(MagnusConf, jniCreateDirective)(JNIEnv *env, jclass k, jlong p,
    jstring prefix, jstring dir, jstring pn, jobjectArray names, jobjectArray values, jboolean base)
{ CALL_VOID("createDirective", "(J" S S S SA SA "Z)V", p, prefix, dir, pn, names, values, base); }

JNIEXPORT jobjectArray JNICALL FN(MagnusConf, jniGetDirectiveProperties)(JNIEnv *env, jclass k,
    jlong p, jstring prefix, jstring dir, jstring pn, jobjectArray names)
{ CALL(Object, NULL, "getDirectiveProperties", "(J" S S S SA ")" SA, p, prefix, dir, pn, names); }

JNIEXPORT jobjectArray JNICALL FN(MagnusConf, jniGetDirectiveAllProperties)(JNIEnv *env, jclass k,
    jlong p, jstring prefix, jstring dir, jstring pn)
{ CALL(Object, NULL, "getDirectiveAllProperties", "(J" S S S ")" SA, p, prefix, dir, pn); }

JNIEXPORT void JNICALL FN(MagnusConf, jniDeleteDirective)(JNIEnv *env, jclass k, jlong p,
    jstring prefix, jstring dir, jstring pn, jboolean base)
{ CALL_VOID("deleteDirective", "(J" S S S "Z)V", p, prefix, dir, pn, base); }

/* AclFile */

JNIEXPORT jlong JNICALL FN(AclFile, jniLoadAclFile)(JNIEnv *env, jclass k, jstring path)
{ CALL(Long, -1, "loadAclFile", "(" S ")J", path); }

JNIEXPORT jlong JNICALL FN(AclFile, jniCreateAclFile)(JNIEnv *env, jclass k, jstring path)
{ CALL(Long, -1, "createAclFile", "(" S ")J", path); }

JNIEXPORT jlong JNICALL FN(AclFile, jniCopyAclFile)(JNIEnv *env, jclass k, jstring from, jstring to)
{ CALL(Long, -1, "copyAclFile", "(" S S ")J", from, to); }

JNIEXPORT jboolean JNICALL FN(AclFile, jniSaveAclFile)(JNIEnv *env, jobject o, jlong p)
{ CALL(Boolean, JNI_FALSE, "saveAclFile", "(J)Z", p); }

JNIEXPORT void JNICALL FN(AclFile, jniReleaseAclFile)(JNIEnv *env, jobject o, jlong p)
{ CALL_VOID("releaseAclFile", "(J)V", p); }

JNIEXPORT void JNICALL FN(AclFile, jniSetAcl)(JNIEnv *env, jclass k, jlong p, jstring text)
{ CALL_VOID("setAcl", "(J" S ")V", p, text); }

JNIEXPORT void JNICALL FN(AclFile, jniDeleteAcl)(JNIEnv *env, jclass k, jlong p, jstring name)
{ CALL_VOID("deleteAcl", "(J" S ")V", p, name); }

JNIEXPORT jstring JNICALL FN(AclFile, jniGetAcl)(JNIEnv *env, jclass k, jlong p, jstring name)
{ CALL(Object, NULL, "getAcl", "(J" S ")" S, p, name); }

JNIEXPORT jstring JNICALL FN(AclFile, jniGetParsedAcl)(JNIEnv *env, jclass k, jlong p, jstring name)
{ CALL(Object, NULL, "getParsedAcl", "(J" S ")" S, p, name); }

JNIEXPORT jstring JNICALL FN(AclFile, jniGetAllAcls)(JNIEnv *env, jclass k, jlong p)
{ CALL(Object, NULL, "getAllAcls", "(J)" S, p); }

JNIEXPORT jobjectArray JNICALL FN(AclFile, jniListAcls)(JNIEnv *env, jclass k, jlong p)
{ CALL(Object, NULL, "listAcls", "(J)" SA, p); }
