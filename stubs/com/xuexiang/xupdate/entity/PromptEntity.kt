// Stands in for XUpdate's PromptEntity (com.xuexiang.xupdate.entity.PromptEntity): the look of the
// update prompt. The app's prompter draws its own dialog, so it carries nothing here.
package com.xuexiang.xupdate.entity

class PromptEntity
