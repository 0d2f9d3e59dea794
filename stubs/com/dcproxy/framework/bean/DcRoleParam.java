// Stand-in for the game-side framework's role data (com.dcproxy): the host fills it for role reports.
package com.dcproxy.framework.bean;

public class DcRoleParam {
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String serverId;
    private final String serverName;
    private final String rolePower;
    private final String roleCreateTime;
    private final String roleLevelTime;

    /** Times are in milliseconds, as decimal strings. */
    public DcRoleParam(String roleId, String roleName, String roleLevel, String serverId, String serverName,
                       String rolePower, String roleCreateTime, String roleLevelTime) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
        this.rolePower = rolePower;
        this.roleCreateTime = roleCreateTime;
        this.roleLevelTime = roleLevelTime;
    }

    public String getRoleId() { return roleId; }

    public String getRoleName() { return roleName; }

    public String getRoleLevel() { return roleLevel; }

    public String getServerId() { return serverId; }

    public String getServerName() { return serverName; }

    public String getRolePower() { return rolePower; }

    public String getRoleCreateTime() { return roleCreateTime; }

    public String getRoleLevelTime() { return roleLevelTime; }
}
