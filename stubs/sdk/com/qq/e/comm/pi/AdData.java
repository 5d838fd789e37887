// Stand-in for the GDT ad SDK's ad data of an express ad: its price.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
