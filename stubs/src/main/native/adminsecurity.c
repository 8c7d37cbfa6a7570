/*
 * Stand-in for the native library adminsecurity of the certificate code: CertificateManager loads
 * it, and its one native method, jniReadCrlInfo, is never called, so the library holds nothing.
 */
typedef int adminsecurity_unused;
