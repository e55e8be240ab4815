// Stand-in for the map SDK's certificate-pinning transporter, named by MapApiService's annotation; plain HTTP is used.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
