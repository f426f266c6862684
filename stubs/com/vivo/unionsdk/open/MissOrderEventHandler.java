// Stand-in for the vivo account (union) SDK, which no registry serves.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List orderResultInfos);
}
