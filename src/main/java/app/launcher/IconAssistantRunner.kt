package app.launcher

/** The Icon Assistant task the controller runs on the default dispatcher. */
object IconAssistantRunner {
    /**
     * The icons the assistant gives for every app. With [autoApplyOnly] this is
     * [IconAssistantController.fetchAssistants] (nothing unless auto apply is on); otherwise it
     * only needs the assistant to be enabled.
     */
    suspend fun runAssistantTask(
        controller: IconAssistantController,
        autoApplyOnly: Boolean,
    ): Collection<ResourceIconSource> {
        if (autoApplyOnly) return controller.fetchAssistants()
        if (!controller.enabled) return emptyList()
        val assistant = controller.repository.fetchAssistant() ?: return emptyList()
        val config = controller.config
        return AssistantRunner(assistant, config.resolver, config.binder, config.listener, config.validator).run()
    }
}
