// Stand-in for QBUser of the QuickBlox SDK (com.quickblox.users.model), written from the app's callers:
// a chat account (id, login, password, full name). Serializable: the app passes users in intents.
package com.quickblox.users.model;

import java.io.Serializable;

/**
 * The shop server provisions accounts with an id, a login and a password only, so the full name
 * stays null here and the app falls back to the login.
 */
public class QBUser implements Serializable {

    private Integer id;
    private String login;
    private String password;
    private String fullName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullName() {
        return fullName;
    }
}
