package com.dorberia.galleryvault.utils;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.models.EmailModel;

import java.util.ArrayList;
import java.util.List;

public class EmailUtils
{


    @SuppressLint("MissingPermission")
    public static boolean checkGetAccountsPermission(Context appContext) {

        if ((ActivityCompat.checkSelfPermission(appContext, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }else{

            return false;
        }
    }


    /**
     * Returns one entry per visible account of any type, with the account name stored as the
     * email. Returns an empty list when no accounts are visible. From Android 8 onward, only
     * accounts visible to this app are returned.
     */
    public static List<EmailModel> retrieveDefaultEmails() {
        AccountManager accountManager = AccountManager.get(MyApplication.Companion.getInstance());
        Account[] accounts = accountManager.getAccounts();
        List<EmailModel> emails = new ArrayList<>();

        for (Account account : accounts) {
            String email = account.name;
            String type = account.type;

            EmailModel emailModel = new EmailModel(email, type);
            emails.add(emailModel);
        }
        return emails;

    }

}
