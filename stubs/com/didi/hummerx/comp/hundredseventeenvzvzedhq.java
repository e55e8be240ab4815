// Stand-in for one of the hummerx component library's components, as HummerModuleRegister registers it.
package com.didi.hummerx.comp;

public class hundredseventeenvzvzedhq {
}
